/*
 * Pages through recommended users from PoemService in a pull-to-refresh list of 15 per page, and
 * opens a user's home page on tap. onCreate inflates the shared refresh-list layout, initView sets
 * up the adapter and divider, and bindListeners attaches the handlers. bindListeners then calls
 * autoRefresh, whose refresh listener loads page 1. Load-more advances pageIndex only while
 * totalCount exceeds the loaded pages. onError steps pageIndex back, so a failed page is requested
 * again on the next load-more. A NetworkExceptionEvent with state 2 starts a fresh refresh when
 * the list is still empty.
 */
package com.galdevex.poem.mine.ui.money;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.ComLayoutRefreshListBinding;
import com.galdevex.poem.data.bean.RecommendAttentionInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PoemService;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.RecommendAttentionAdapter;
import unnamed.DeviceUtils;
import unnamed.BaseEvent;
import unnamed.ListDividerDecoration;
import unnamed.NetworkExceptionEvent;
import unnamed.HttpClient;

@Route(path = "/mine/PromotionListActivity", group = "mine")
public class PromotionListActivity extends BaseActivity implements View.OnClickListener {

    private ComLayoutRefreshListBinding binding;
    private RecommendAttentionAdapter adapter;
    /**
     * Page numbers start at 1. A value of 1 means the response replaces the list, and any higher
     * value means it is appended.
     */
    private int pageIndex = 1;
    /**
     * Taken from the last successful response and 0 before any. With 0, load-more immediately
     * reports no more data.
     */
    private int totalCount;

    private final int pageSize = 15;

    private final OnRefreshListener onRefreshListener = this::onRefresh;
    private final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With pageIndex * pageSize items covered, another page is requested only if the total
            // is larger. Example: total 40 at page 2 gives 40 > 30, so page 3 is loaded. At page
            // 3, 40 > 45 fails, so there is no more data.
            if (totalCount > pageIndex * pageSize) {
                pageIndex++;
                loadRecommendList();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    private final BaseQuickAdapter.OnItemClickListener<RecommendAttentionInfo.DataBean.ListBean> onItemClickListener = PromotionListActivity::onItemClick;

    private final BaseQuickAdapter.OnItemChildClickListener<RecommendAttentionInfo.DataBean.ListBean> onChildClickListener = PromotionListActivity::onChildClick;

    /**
     * Resetting to page 1 makes onSuccess replace the adapter contents instead of appending.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadRecommendList();
    }

    /**
     * Registered in bindListeners for R.id.tv_attention only. It returns early when the position
     * has no bean.
     */
    private static void onChildClick(BaseQuickAdapter<RecommendAttentionInfo.DataBean.ListBean, ?> adapter, View view, int position) {
        RecommendAttentionInfo.DataBean.ListBean bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }

        // no action is bound to the child views yet
        if (view.getId() != R.id.bt_market) {
            view.getId();
        }
    }

    /**
     * Opens the tapped user's home page, passing the bean's uid and avatar as extras.
     */
    private static void onItemClick(BaseQuickAdapter<RecommendAttentionInfo.DataBean.ListBean, ?> adapter, View view, int position) {
        RecommendAttentionInfo.DataBean.ListBean bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }

        ARouter.getInstance()
                .build("/mine/HomePageActivity")
                .withString("userId", bean.getUid())
                .withString("share_avatar", bean.getUserAvatar())
                .navigation();
    }

    /**
     * Refreshes only when the adapter is empty, so a populated list is not reset to page 1.
     */
    private void updateEmptyState(int type, int state) {
        if (state == 2) {
            if (this.adapter.getItems().isEmpty()) {
                binding.refreshLayout.autoRefresh();
            }
        }
    }

    private void loadRecommendList() {
        HttpClient.create(PoemService.class)
                .queryRecommendAttention(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<RecommendAttentionInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Closes a pending pull-to-refresh as failed so the header stops spinning.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        // pageIndex above 1 means this was a load-more, so the increment from
                        // onLoadMore is undone. Example: if page 3 fails, pageIndex returns to 2
                        // and the next load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                            binding.refreshLayout.finishLoadMore(false);
                        }

                        // Code 204 shows the no-data view and every other code shows the error
                        // view. super.onError is not called, so the default handling is bypassed.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "\u672a\u627e\u5230\u53ef\u63a8\u8350\u7528\u6237");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        Logger.e("PromotionListActivity", "requestLikerList onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(RecommendAttentionInfo info) {
                        super.onSuccess(info);
                        Logger.i("PromotionListActivity", info.toString());

                        hideLoadNoData();
                        hideLoading();

                        // Updated on every success so that later load-more checks use the latest
                        // total.
                        totalCount = info.getData().getTotal();
                        // Page 1 comes from a refresh and replaces the list. Later pages are
                        // appended unless the adapter already holds totalCount items, in which
                        // case the footer reports no more data.
                        if (pageIndex == 1) {
                            adapter.submitList(info.getData().getList());
                            binding.refreshLayout.finishRefresh();
                        } else {
                            if (adapter.getItems().size() == totalCount) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(info.getData().getList());
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    private void initView() {
        adapter = new RecommendAttentionAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int lineWidth = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, color, lineWidth);
        binding.recyclerView.addItemDecoration(decoration);
        // The adapter is attached here, but its listeners are added later in bindListeners, which
        // onCreate calls after initView.
        binding.recyclerView.setAdapter(adapter);

        binding.layoutHead.tvPageTitle.setText(getString(R.string.advertisement));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the activity.
        int id = v.getId();
        if (id == R.id.iv_head_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared refresh-list layout, which supplies refreshLayout, recyclerView, the
        // header and the empty-state stubs.
        binding = ComLayoutRefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        bindListeners();
    }

    /**
     * Delivered on the main thread, so updateEmptyState can touch the adapter and refreshLayout
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        if (event instanceof NetworkExceptionEvent) {
            if (((NetworkExceptionEvent) event).getState() == 2) {
                updateEmptyState(((NetworkExceptionEvent) event).getType(), ((NetworkExceptionEvent) event).getState());
            }
        }
    }

    private void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshListener(onRefreshListener);
        binding.refreshLayout.setOnLoadMoreListener(onLoadMoreListener);

        adapter.setOnItemClickListener(onItemClickListener);
        adapter.addOnItemChildClickListener(R.id.tv_attention, onChildClickListener);

        // Must come after setOnRefreshListener. autoRefresh fires that listener, which performs
        // the first load of page 1.
        binding.refreshLayout.autoRefresh();
    }
}
