/*
 * Shows a paged list of frequently asked questions fetched from the server through
 * PoemService.simpleQuestion. onCreate builds the list, then bindListeners starts an automatic
 * refresh, which resets page to 1 and calls loadData; load-more raises page and calls loadData
 * while totalCount says more rows remain. Each response updates totalCount and either replaces the
 * adapter's items on page 1 or appends them on later pages, and a failed load-more lowers page
 * again. Tapping a question opens its URL in the web display screen.
 */
package com.galdevex.poem.find.ui.helper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.HelperInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityNewbieHelperBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.PoemService;
import unnamed.HelperAdapter;
import unnamed.LogUtil;
import unnamed.ResourceHelper;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.HttpClient;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ListDividerDecoration;

@Route(path = "/find/NewBieHelperActivity",group = "find")
public class NewBieHelperActivity extends BaseActivity implements View.OnClickListener {
    public FindActivityNewbieHelperBinding binding;
    public HelperAdapter adapter;
    /**
     * One-based page number sent to the server; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    public int page = 1;
    public final int pageSize = 15;
    /**
     * Total question count from the most recent successful response; it stays 0 until one arrives,
     * so a load-more before then reports no more data.
     */
    public int totalCount;

    public final OnRefreshListener refreshListener = NewBieHelperActivity.this::onRefresh;

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With totalCount 40 and pageSize 15, pages 1 and 2 cover 15 and 30 rows so a further
            // page loads, while at page 3 the check 40 > 45 fails.
            if (NewBieHelperActivity.this.totalCount > NewBieHelperActivity.this.page * NewBieHelperActivity.this.pageSize) {
                NewBieHelperActivity.this.page += 1;
                NewBieHelperActivity.this.loadData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<HelperInfo.DataBean.QuestionBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<HelperInfo.DataBean.QuestionBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<HelperInfo.DataBean.QuestionBean, ?> baseQuickAdapter, @NonNull View view, int pos) {
            HelperInfo.DataBean.QuestionBean helperBean = NewBieHelperActivity.this.adapter.getItem(pos);
            if (helperBean == null) {
                LogUtil.warn("NewBieHelperActivity", "mAdapterListener,helperBean == null");
                return;
            }

            // The question's URL is encoded before being passed as webContent;
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing web display screen
            // in the task, and canShare is passed as true.
            ARouter.getInstance().build("/app/WebDisplayActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("webContent", StringUtils.encodeUrl(helperBean.getUrl()))
                    .withBoolean("canShare",true).navigation();
        }
    };


    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutRecyclerView.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecyclerView.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        // The refresh listener is already set, so this runs onRefresh and fetches page 1.
        binding.layoutRecyclerView.refreshLayout.autoRefresh(); //自动刷新
        adapter.setOnItemClickListener(itemClickListener);
    }

    public final void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.freq_question));
        adapter = new HelperAdapter();
        adapter.setAnimationEnable(true);
        binding.layoutRecyclerView.recyclerView.setHasFixedSize(true);
        binding.layoutRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration divider = new ListDividerDecoration(appContext, 0, 2, lineColor, height);
        binding.layoutRecyclerView.recyclerView.addItemDecoration(divider);
        binding.layoutRecyclerView.recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        HttpClient.create(PoemService.class)
                .simpleQuestion(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<HelperInfo>() {
                    @Override
                    public void onSuccess(HelperInfo info) {
                        super.onSuccess(info);
                        // Any success hides the empty view, including one left by an earlier
                        // first-page error.
                        hideLoadNoData();
                        totalCount = info.getData().getTotal();
                        if (page == 1) {
                            adapter.submitList(info.getData().getQuestion());
                            binding.layoutRecyclerView.refreshLayout.finishRefresh();
                        } else {
                            // When the adapter already holds totalCount questions, the response is
                            // not appended and the footer shows no more data.
                            if (adapter.getItems().size() == totalCount) {
                                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(info.getData().getQuestion());
                                binding.layoutRecyclerView.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // An error on the first page shows the empty view when nothing is listed;
                        // an error on a later page keeps the loaded items so that page is retried.
                        if (page == 1) {
                            binding.layoutRecyclerView.refreshLayout.finishRefresh(false);
                            if (adapter.getItems().isEmpty()) {
                                showDefaultLoadNoData(binding.layoutViewStub.noDataView,"");
                            }
                        } else {
                            page -= 1;
                            binding.layoutRecyclerView.refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivityNewbieHelperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
