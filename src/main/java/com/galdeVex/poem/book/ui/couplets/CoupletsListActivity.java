/*
 * Shows one category's couplets as a paged list with pull-to-refresh and load-more. initView wires
 * the list, the refresh listeners and the per-item share and copy buttons, then calls autoRefresh,
 * so the first fetch goes through onRefresh. onRefresh and load-more both adjust page and then
 * call loadData, which fetches that page on an IO thread and handles the result on the main
 * thread. Page 1 replaces the list and later pages append to it. A failed load-more steps page
 * back, so the next attempt requests the same page. The share and copy buttons build text from the
 * tapped item's sl, xl and hp values.
 */
package com.galdevex.poem.book.ui.couplets;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.ComLayoutRefreshListBinding;
import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.CoupletsListInfo;
import com.galdevex.poem.data.bean.LongPicShareInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.PoemService;
import unnamed.LogUtil;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.CoupletsMultiAdapter;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import unnamed.ListDividerDecoration;
import unnamed.HttpClient;
import unnamed.ToastUtils;

@Route(group = "book", path = "/book/CoupletsListActivity")
public class CoupletsListActivity extends BaseActivity {

    public ComLayoutRefreshListBinding binding;
    public CoupletsMultiAdapter adapter;

    /**
     * Sent as the kind argument of queryDlByKind; it stays 0 when no "id" extra was supplied.
     */
    @Autowired(name = "id")
    public int categoryId;
    @Autowired(name = "name")
    public String title;

    /**
     * page is 1-based and always names the page most recently requested; total is the server's
     * item count from the latest successful response.
     */
    public int page = 1;
    public int pageSize = 20;
    public int total;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ComLayoutRefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };

    /**
     * The adapter must exist and be attached before autoRefresh runs, because onSuccess writes
     * into it.
     */
    public final void initView() {
        binding.layoutHead.tvPageTitle.setText(title);
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.setHasFixedSize(true);

        adapter = new CoupletsMultiAdapter(appContext);
        int dividerColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int dividerSize = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(appContext, 0, 2, dividerColor, dividerSize);
        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.addOnItemChildClickListener(R.id.iv_share, itemChildClickListener);
        adapter.addOnItemChildClickListener(R.id.iv_copy, itemChildClickListener);

        // Triggers refreshListener, so the initial load also resets page to 1 through onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    public final OnRefreshListener refreshListener = refreshLayout -> onRefresh(refreshLayout);

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list rather than append to it.
        page = 1;
        loadData();
    }

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With total 45 and pageSize 20, page 1 loads page 2 (45 > 20), then page 3 (45 > 40),
            // then stops (45 > 60 is false). With total 0, loading stops at once.
            if (total > page * pageSize) {
                page++;
                loadData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final void loadData() {
        HttpClient.create(PoemService.class)
                .queryDlByKind(categoryId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CoupletsListInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoading();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        if (binding.refreshLayout.isLoading()) {
                            // Undoes the page++ from onLoadMore, so the next load-more asks for
                            // the same page again.
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        // Code 204 counts as an empty result: the list is cleared and the no-data
                        // view is shown. Any other code falls back to the default error handling.
                        if (code == 204) {
                            adapter.submitList(null);
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "没有找到相关内容");
                        } else {
                            super.onError(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(CoupletsListInfo data) {
                        super.onSuccess(data);
                        LogUtil.debug("CoupletsListActivity", data.toString());
                        // total is updated on every success, so later load-more checks use the
                        // newest count.
                        total = data.getData().getTotal();
                        hideLoadNoData();

                        if (page == 1) {
                            adapter.submitList(data.getData().getDl());
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // The count is taken before appending. If the adapter already holds
                            // total items, the new page is dropped and load-more is closed as
                            // finished.
                            int current = adapter.getItems().size();
                            if (current == total) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(data.getData().getDl());
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * One listener serves both the iv_share and the iv_copy buttons. onItemChildClick tells them
     * apart by view id.
     */
    public final BaseQuickAdapter.OnItemChildClickListener<CoupletsListInfo.DataBean.DlBean> itemChildClickListener = (adapter, itemView, position) -> onItemChildClick(adapter, itemView, position);

    private void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        CoupletsListInfo.DataBean.DlBean item = (CoupletsListInfo.DataBean.DlBean) adapter.getItem(position);
        // The position may no longer map to an item, for example after a refresh replaced the
        // list. In that case nothing happens.
        if (item == null) {
            return;
        }
        if (itemView.getId() == R.id.iv_share) {
            LongPicShareInfo info = new LongPicShareInfo();
            info.type = 3;
            // A null hp becomes an empty string, so the shared text is sl, a newline, xl, a blank
            // line, then hp.
            info.content = item.getSl() + "\n" + item.getXl() + "\n\n" + (item.getHp() == null ? "" : item.getHp());
            ARouter.getInstance().build("/common/LongPicShareActivity")
                    .withParcelable("shareInfo", info)
                    .navigation();
        } else if (itemView.getId() == R.id.iv_copy) {
            StringBuilder builder = new StringBuilder();
            builder.append(item.getSl()).append("\n").append(item.getXl());
            // Unlike the shared text, the copied text uses only single newlines and leaves out hp
            // when it is empty.
            if (!TextUtils.isEmpty(item.getHp())) {
                builder.append("\n").append(item.getHp());
            }
            copyToClipboard(builder.toString());
        }
    }


    public final void copyToClipboard(String content) {
        // Empty content shows a no-content toast without touching the clipboard. Otherwise the
        // toast reports the boolean returned by copyText.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.com_no_content_tip));
        } else {
            ToastUtils.show(getString(StringUtils.copyText(appContext, content) ?
                    R.string.com_copy_success : R.string.com_copy_fail));
        }
    }
}
