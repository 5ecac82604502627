/*
 * Shows a pull-to-refresh, paged list of pending feedback entries for verification and opens one
 * entry's detail screen on tap. The refresh and load-more listeners both drive loadFeedbacks and
 * share pageIndex, pageSize and total. Refresh resets to page 1 and replaces the list. Load-more
 * advances the page only while total exceeds what the loaded pages can hold. Each onResume
 * triggers autoRefresh, so the list is fetched again from page 1 whenever the screen comes back,
 * for example after returning from a detail screen.
 */
package com.galdevex.poem.verify.ui.feedback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.ComLayoutRefreshListBinding;
import com.galdevex.poem.data.bean.FeedbackListInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.FeedbackAdapter;
import unnamed.HttpClient;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SpacingItemDecoration;
import unnamed.PoemService;

/**
 * 功能：待处理反馈
 */
@Route(path = "/verify/FeedbackListActivity", group = "verify")
public class FeedbackListActivity extends BaseActivity implements View.OnClickListener {

    private ComLayoutRefreshListBinding binding;

    /**
     * 1-based page number to request next; refresh resets it, load-more advances it, and a failed
     * load-more rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Total count reported by the last successful response; load-more compares it with pageIndex *
     * pageSize.
     */
    private int total;
    private final int pageSize = 8;
    private FeedbackAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ComLayoutRefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first show, since onResume follows onCreate, so onCreate makes no
        // separate initial load.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 加载反馈信息
     */
    private void loadFeedbacks() {
        HttpClient.create(PoemService.class)
                .verifyFeedbackList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<FeedbackListInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Ends whichever animation is running with a failure state. Only a failed
                        // load-more rolls pageIndex back, so the next pull retries the same page
                        // instead of skipping it.
                        if (binding.refreshLayout.isRefreshing())
                            binding.refreshLayout.finishRefresh(false);
                        if (binding.refreshLayout.isLoading()) {
                            binding.refreshLayout.finishLoadMore(false);
                            if (pageIndex > 1)
                                pageIndex--;
                        }
                        // These two codes show the empty view with a fixed message; any other code
                        // falls through to DefaultObserver's handling.
                        if (code == 10143)   //无操作权限
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "无操作权限");
                        else if (code == 204)  //暂无待处理反馈
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "暂无待处理反馈");
                        else {
                            super.onError(code, msg);
                        }

                    }

                    @Override
                    public void onSuccess(FeedbackListInfo entity) {
                        super.onSuccess(entity);
                        hideLoading();
                        hideLoadNoData();
                        hideLoadError();

                        total = entity.getData().getTotal();
                        // Page 1 replaces the adapter contents and later pages append. When the
                        // adapter already holds total items, the fetched page is not appended and
                        // loading ends with no more data.
                        if (pageIndex == 1) {
                            adapter.submitList(entity.getData().getFeedback());
                            binding.refreshLayout.finishRefresh();
                        } else {
                            if (adapter.getItemCount() == total)
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            else {
                                adapter.addAll(entity.getData().getFeedback());
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }


    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.wait_deal_feedback));

        adapter = new FeedbackAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(8));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head_back)
            finish();

    }

    private final OnRefreshListener refreshListener = this::onRefresh;
    private final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example with total 20 and pageSize 8: on page 1, 20 > 8 requests page 2; on page 2,
            // 20 > 16 requests page 3; on page 3, 20 > 24 fails, so the footer shows no more data
            // without a request.
            if (total > pageIndex * pageSize) {
                pageIndex++;
                loadFeedbacks();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Passes the tapped entry's id as the int extra "id", which the detail screen's injector reads
     * into feedbackId; a null item is ignored.
     */
    private final BaseQuickAdapter.OnItemClickListener<FeedbackListInfo.DataBean.FeedbackBean> itemClickListener = (adapter, view, position) -> {
        FeedbackListInfo.DataBean.FeedbackBean bean = adapter.getItem(position);
        if (bean == null)
            return;
        ARouter.getInstance().build("/verify/VerifyFeedbackDetailActivity")
                .withInt("id", bean.getId())
                .navigation();
    };

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler take the replace branch rather than append.
        pageIndex = 1;
        loadFeedbacks();
    }
}
