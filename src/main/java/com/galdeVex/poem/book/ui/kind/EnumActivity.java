/*
 * Shows a paged list of poems fetched either by theme id or by poet id, chosen by the resultFrom
 * intent extra (0 means theme, any other value means poet). onCreate reads the extras, lets saved
 * state override them, then init builds the adapter chain and bindListeners starts an automatic
 * refresh. Refresh resets to page 1 and load-more advances currentPage; both call whichever
 * request method resultFrom selects. A response replaces the list on page 1 or appends to it
 * otherwise, and a failure steps currentPage back. currentPage, totalCount and the adapters are
 * shared by the listeners and by the response observers, which run on the main thread.
 */
package com.galdevex.poem.book.ui.kind;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivityEnumBinding;
import com.galdevex.poem.data.bean.AncientPoetWithPoemInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.PoemService;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.AncientPoetHeaderAdapter;
import unnamed.DeviceUtils;
import unnamed.PoemAdapter;
import unnamed.ListDividerDecoration;
import unnamed.HttpClient;

/**
 * @description 页面用来展示，经由分类查询或者诗人分类查询到的古诗列表
 */
@Route(path = "/book/EnumActivity", group = "book")
public class EnumActivity extends BaseActivity implements View.OnClickListener {

    public PoemAdapter adapter;
    /**
     * One-based page number, sent to the service as is and multiplied by pageSize in the load-more
     * check.
     */
    public int currentPage = 1;// 当前页
    public final int pageSize = 30;// 每页数量
    /**
     * Any nonzero value selects the poet path; both onLoadMore and reload branch on it.
     */
    public int resultFrom = 0;// 结果来源，0 为专题，其它为诗人
    /**
     * Stays 0 until the first successful response, so a load-more before that ends with no more
     * data.
     */
    public int totalCount;// 当前列表古诗的总数量
    public String themeName;// 专题名称
    public int themeId;// 专题id
    public int poetId;// 诗人Id
    public BookActivityEnumBinding binding;
    public QuickAdapterHelper concatAdapter;// 装饰适配器
    public AncientPoetHeaderAdapter poetHeaderAdapter;// 诗人头部适配器

    // 刷新监听
    public final OnRefreshListener refreshListener = this::reload;

    // 加载更多的监听
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        // Worked example: totalCount 75 on page 2 gives 75 > 60, so page 3 is requested; on page
        // 3, 75 > 90 is false, so the footer shows no more data.
        @Override// 拉到底部回调，就即将加载下一页啦
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // 当前总展示数量 < 总数量 则需要继续触发请求加载更多 --> 否则显示所有加载完毕~ 页面底部文案提示~
            if (totalCount > (currentPage * pageSize)) {
                // Incremented before the request is sent; both failure handlers step it back, so
                // the next load-more asks for the same page again.
                currentPage += 1;// 页码自加一
                // 还有更多，网络请求加载下一页数据
                if (resultFrom == 0) {// 从主页某个分类主题跳转过来的，就走请求专题分页的逻辑
                    requestThemePoems();// 请求专题下古诗分页请求
                } else {// 从诗人分类跳转过来，则走请求指定诗人分页的逻辑
                    requestPoetPoems();// 请求指定诗人的古诗分页请求
                }
            } else {// 已经没有更多，提示没有更多了~
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    // 子条目的点击回调
    public final BaseQuickAdapter.OnItemClickListener<AncientPoetWithPoemInfo.DataBean.AncientPoemsBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<AncientPoetWithPoemInfo.DataBean.AncientPoemsBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<AncientPoetWithPoemInfo.DataBean.AncientPoemsBean, ?> baseAdapter, @NonNull View view, int position) {
            // getItem can return null, for example for a position outside the list, so such clicks
            // are ignored.
            AncientPoetWithPoemInfo.DataBean.AncientPoemsBean item = baseAdapter.getItem(position);
            if (item == null) return;
            // 跳转到古诗详情页面，携带返回栈
            ARouter.getInstance().build("/book/DetailActivity").withInt("id", item.getId()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        }
    };

    // 重新加载
    private void reload(RefreshLayout refreshLayout) {
        // Page 1 makes onSuccess take the submitList branch, replacing the list instead of
        // appending to it.
        currentPage = 1;// 重置当前页码为第一页
        if (resultFrom == 0) {// 从主页的某个分类查询的
            requestThemePoems();// 请求专题下古诗分页请求
        } else {// 从诗人分类查询的
            requestPoetPoems();// 请求指定诗人的古诗分页请求
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivityEnumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            // Read first from the intent; the saved-state block below overrides these values when
            // the activity is recreated.
            resultFrom = getIntent().getIntExtra("resultFrom", 0);
            if (resultFrom == 0) {// 从主页分类跳转而来的
                themeName = getIntent().getStringExtra("themeName");// 形如[“山水田园”、“思乡”]的名称
                themeId = getIntent().getIntExtra("themeId", -1);// 专题Id
            } else {// 从诗人分类跳转而来的
                // -1 is the sentinel for a missing poetId, and requestPoetPoems stops on it
                // without sending a request.
                poetId = getIntent().getIntExtra("poetId", -1);// 传递过来的诗人id， -1无效
            }
        }

        // Restoring after the intent means saved values win; the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {// 恢复保存的状态
            resultFrom = savedInstanceState.getInt("resultFrom", 0);
            themeName = savedInstanceState.getString("themeName");
            themeId = savedInstanceState.getInt("themeId", -1);
            poetId = savedInstanceState.getInt("poetId", -1);
            currentPage = savedInstanceState.getInt("currentPage", 1);
        }

        // init must run before bindListeners, because bindListeners calls
        // adapter.setOnItemClickListener and adapter is created only in init; swapping them throws
        // a NullPointerException.
        init();
        bindListeners();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the same five values under the same keys that onCreate reads back.
        outState.putInt("currentPage", currentPage);
        outState.putInt("resultFrom", resultFrom);
        outState.putInt("themeId", themeId);
        outState.putString("themeName", themeName);
        outState.putInt("poetId", poetId);
        super.onSaveInstanceState(outState);
    }

    // 绑定各项监听，设置专题标题，然后触发刷新加载数据
    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);// 返回按钮添加点击监听~
        binding.layoutRecyclerView.refreshLayout.setOnRefreshListener(refreshListener);// 添加下拉刷新监听
        binding.layoutRecyclerView.refreshLayout.setOnLoadMoreListener(loadMoreListener);// 添加加载更多监听
        adapter.setOnItemClickListener(itemClickListener);// 添加条目的点击事件
        if (resultFrom == 0) {
            // Only the theme path sets a title here; a null or empty themeName shows an empty
            // title.
            binding.layoutHead.tvPageTitle.setText(TextUtils.isEmpty(themeName) ? "" : themeName);/*专题*/
        }
        // Runs last, so the refresh and load-more listeners are already attached when the first
        // load starts.
        binding.layoutRecyclerView.refreshLayout.autoRefresh();// 触发刷新，加载数据
    }

    // 初始化控件和数据，
    public final void init() {
        adapter = new PoemAdapter();
        // 当Adapter保持size不变的情况下，可以通过此方式提升性能、避免滚动抖动情况
        binding.layoutRecyclerView.recyclerView.setHasFixedSize(true);
        // 设置分割线属性及默认布局，线颜色 R.color.line_color
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // The divider is drawn in line_color, with the pixel height of the dp_1 dimension.
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, color, height);
        binding.layoutRecyclerView.recyclerView.addItemDecoration(decoration);
        binding.layoutRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));// 设置资源列表布局~ 竖版
        // This empty layout is the one that requestPoetPoems enables when a poet has zero poems.
        adapter.setStateViewLayout(appContext, R.layout.com_layout_empty);// 为资源列表设置一个通用空布局~
        // 包装适配器，以便添加诗人头部
        concatAdapter = new QuickAdapterHelper.Builder(adapter).build();
        // The RecyclerView gets the helper's combined adapter, not PoemAdapter itself, so a header
        // adapter can later be placed in front of the poem rows.
        binding.layoutRecyclerView.recyclerView.setAdapter(concatAdapter.getAdapter());// 为资源列表设置适配器~
        // Created here but attached only after a poet response that carries a poet.
        poetHeaderAdapter = new AncientPoetHeaderAdapter();
    }

    // 从主页分类界面跳转过来，请求指定专题的古诗分页请求
    public final void requestThemePoems() {
        // -1 means the themeId extra was missing; the refresh is finished as failed and no request
        // is sent.
        if (themeId == -1) {
            Logger.e(EnumActivity.class.getSimpleName(), "themeId is null!");
            binding.layoutRecyclerView.refreshLayout.finishRefresh(false);
            return;
        }
        // The request runs on the io scheduler, its callbacks run on the main thread, and the
        // subscription ends on DESTROY, so no callback touches the binding of a destroyed
        // activity.
        HttpClient.create(PoemService.class).queryPoemByThemeId(currentPage, pageSize, themeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<AncientPoetWithPoemInfo>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // The failed call may have come from a refresh or from a load-more, so each
                // indicator is finished as failed only if it is running.
                if (binding.layoutRecyclerView.refreshLayout.isRefreshing()) {
                    binding.layoutRecyclerView.refreshLayout.finishRefresh(false);// 完成刷新
                }
                if (binding.layoutRecyclerView.refreshLayout.isLoading()) {
                    binding.layoutRecyclerView.refreshLayout.finishLoadMore(false);// 结束加载
                }
                // Undoes the increment made by onLoadMore; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage -= 1;// 加载失败，页码回退
                }
                // Code 204 is shown as an empty result in the no-data view stub; any other code
                // goes to DefaultObserver's own failure handling.
                if (errorCode == 204) {
                    showNoDataTheme(binding.layoutViewStub.noDataView, "");
                } else {
                    super.onFailure(errorCode, errorMessage);// 其它错误交由父类处理
                }
            }

            @Override
            public void onSuccess(AncientPoetWithPoemInfo info) {
                super.onSuccess(info);
                Logger.d(EnumActivity.class.getSimpleName(), info.toString());
                hideLoading();// 加载数据成功了~
                // Refreshed on every success; this is the value that onLoadMore compares against
                // currentPage * pageSize.
                totalCount = info.getData().getTotal();// 当前专题资源的总数量
                if (currentPage == 1) {// 如果当前是第一页
                    adapter.submitList(info.getData().getAncientPoems());// 直接赋值显示 即可
                    binding.layoutRecyclerView.refreshLayout.finishRefresh();// 加载数据成功，完成刷新~
                } else {// 不是第一页，则需要增量添加
                    // The size is checked before appending, so the page just received is added
                    // only when the list held fewer than totalCount items.
                    if (adapter.getItems().size() == totalCount) {// 已经是完整的数据集合了
                        binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {// 还需要继续加载下一页数据
                        adapter.addAll(info.getData().getAncientPoems());
                        binding.layoutRecyclerView.refreshLayout.finishLoadMore();// 完成加载更多
                    }
                }
            }
        });
    }

    // 页面来自诗人分类，请求指定诗人的古诗分页数据
    public final void requestPoetPoems() {
        // Same guard as for themeId: with no valid poetId the refresh fails at once.
        if (poetId == -1) {
            Logger.e(EnumActivity.class.getSimpleName(), "requestPoemDataByKey: poetId is -1 !! poetId: " + poetId);
            binding.layoutRecyclerView.refreshLayout.finishRefresh(false);
            return;
        }
        HttpClient.create(PoemService.class).queryPoemByPoetId(currentPage, pageSize, poetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<AncientPoetWithPoemInfo>() {

            @Override
            public void onFinish() {
                // Only delegates to DefaultObserver.
                super.onFinish();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (binding.layoutRecyclerView.refreshLayout.isRefreshing()) {
                    binding.layoutRecyclerView.refreshLayout.finishRefresh(false);// 完成刷新
                }
                if (binding.layoutRecyclerView.refreshLayout.isLoading()) {
                    binding.layoutRecyclerView.refreshLayout.finishLoadMore(false);// 结束加载
                }
                // Same page rollback as in the theme request, so a retried load-more asks for the
                // failed page again.
                if (currentPage > 1) {
                    currentPage -= 1;// 加载失败，页码回退
                }
                // 204 goes to the poet empty view, while other codes use the inherited failure
                // handling.
                if (errorCode == 204) {
                    showNoDataPoet(binding.layoutViewStub.noDataView, "");
                } else {
                    super.onFailure(errorCode, errorMessage);// 其它错误交由父类处理
                }
            }

            @Override
            public void onSuccess(AncientPoetWithPoemInfo info) {
                super.onSuccess(info);
                Logger.d(EnumActivity.class.getSimpleName(), info.toString());
                hideLoading();// 加载数据成功了~
                // Read before the header check, so the total is updated even when the header is
                // not added.
                totalCount = info.getData().getTotal();// 该组资源的数量总数~
                // The poet header is added only when the response carries a poet and
                // concatAdapter.getBeforeAdapterList() is empty. This check runs on every page and every reload.
                if (info.getData().getAncientPoet() != null && concatAdapter.getBeforeAdapterList().isEmpty()) {
                    // The item is set before the adapter is added in front, so the header shows
                    // the poet on its first bind.
                    poetHeaderAdapter.setItem(info.getData().getAncientPoet());// 设置诗人头部
                    concatAdapter.addBeforeAdapter(poetHeaderAdapter);
                }
                // With zero poems, the empty state view is enabled, both indicators are finished
                // and the list scrolls to the top; the return skips the list update below.
                if (totalCount == 0) {// 当前诗人的古诗列表为空数组~
                    adapter.setStateViewEnable(true);// 面板展示为空~
                    binding.layoutRecyclerView.refreshLayout.finishRefresh();// 完成刷新
                    binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();// 完成加载~
                    binding.layoutRecyclerView.recyclerView.smoothScrollToPosition(0);// 回到顶部
                    return;
                }
                // A first page, from the initial load or from a pull-to-refresh, replaces whatever
                // items were shown.
                if (currentPage == 1) {// 当前页码为第一页
                    adapter.submitList(info.getData().getAncientPoems());// 直接添加数据显示即可
                    binding.layoutRecyclerView.refreshLayout.finishRefresh();// 加载数据成功，完成刷新~
                } else {// 当前起始页不是第一页，需要判断数据是否已经请求完毕？
                    // As in the theme request, the size is compared before appending, so the new
                    // page is added only while the list is still below totalCount.
                    if (adapter.getItems().size() == totalCount) {// 说明已经是完整数据集合了~
                        binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();// 完成刷新，底部展现加载数据完毕
                    } else {
                        adapter.addAll(info.getData().getAncientPoems());// 继续添加更多的请求到的数据
                        binding.layoutRecyclerView.refreshLayout.finishLoadMore();// 完成加载更多
                    }
                }
            }
        });
    }

    // 查询某个专题，底层没有返回有效数据给前端--> 页面底部空面板展示文案提示
    private void showNoDataTheme(ViewStub noDataView, String themeName) {
        // Both no-data helpers pass an empty string and delegate to the inherited
        // showDefaultLoadNoData with the given stub.
        showDefaultLoadNoData(noDataView, themeName);
    }

    // 查询某个诗人--> 页面底部空面板展示文案提示
    private void showNoDataPoet(ViewStub noDataView, String themeName) {
        showDefaultLoadNoData(noDataView, themeName);
    }

    // 点击退出当前页
    @Override
    public void onClick(View v) {
        // The back arrow is the only view given this listener in the code shown, and any click on
        // it closes the page.
        finish();
    }
}
