/*
 * Shows a paged list of works awaiting verification for the code passed in as the "code" extra.
 * initView wires the refresh layout to a refresh listener and a load-more listener, then calls
 * autoRefresh, so the first page loads through the refresh path. Refresh resets pageNum to 1 and
 * load-more advances it; both call loadWorks with workCode, pageNum and the fixed pageSize of 8.
 * Each successful response updates totalCount, which the load-more listener uses to decide whether
 * another page exists. Page 1 replaces the adapter contents, later pages are appended, and a
 * tapped work opens VerifyWorkDetailActivity with its id.
 */
package com.galdevex.poem.verify.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.galdevex.poem.verify.databinding.VerifyActivityVerifyWorksBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.SpacingItemDecoration;
import unnamed.PoemService;
import unnamed.DeviceUtils;
import unnamed.VerifyWorkAdapter;
import unnamed.HttpClient;

/**
 * 待审核作品列表活动
 */

@Route(group = "verify", path = "/verify/VerifyWorksActivity")
public class VerifyWorksActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the "code" extra by the generated injector in this package, which assigns the
     * field directly and so needs it non-private. If the extra is absent, the field keeps its
     * current value, null by default.
     */
    @Autowired(name = "code")
    String workCode;
    private VerifyActivityVerifyWorksBinding binding;
    private VerifyWorkAdapter adapter;

    /**
     * A 1-based index of the most recently requested page; the refresh listener resets it and the
     * load-more listener increments it before each request.
     */
    private int pageNum = 1;
    private final int pageSize = 8;
    /**
     * Holds the total reported by the last successful response. It stays 0 until then, so a
     * load-more before the first success finds no further pages.
     */
    private int totalCount;

    /**
     * 请求待审核作品列表
     */
    private void loadWorks() {
        HttpClient.create(PoemService.class)
                .listVerifyWorks(workCode, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<WorkListBean>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Whichever gesture started this request is closed as failed, so neither
                        // the header nor the footer keeps spinning.
                        if (binding.layoutRefresh.refreshLayout.isRefreshing())
                            binding.layoutRefresh.refreshLayout.finishRefresh(false);
                        if (binding.layoutRefresh.refreshLayout.isLoading())
                            binding.layoutRefresh.refreshLayout.finishLoadMore(false);
                        // A failed later page is requested again on the next load-more.
                        if (pageNum > 1) pageNum--;
                        if (code == 10143) {
                            showDefaultLoadNoData(binding.viewStub.noDataView, "无操作权限");
                        } else if (code == 204) {
                            showDefaultLoadNoData(binding.viewStub.noDataView, "暂无待审核作品");
                        } else {
                            super.onFailure(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(WorkListBean data) {
                        super.onSuccess(data);
                        hideLoading();
                        hideLoadError();
                        hideLoadNoData();
                        totalCount = data.getData().getTotal();
                        // A pageNum of 1 means a refresh, so the first page replaces the list and
                        // closes the refresh indicator.
                        if (pageNum == 1) {
                            adapter.submitList(data.getData().getWorks());
                            binding.layoutRefresh.refreshLayout.finishRefresh();
                        } else {
                            // When the adapter already holds totalCount items, the returned page
                            // is not added and the footer switches to its no-more-data state.
                            if (adapter.getItemCount() == totalCount) {
                                binding.layoutRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(data.getData().getWorks());
                                binding.layoutRefresh.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyActivityVerifyWorksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DeviceUtils.setLightStatusBar(this, true);
        initView();
    }

    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.wait_verify_work_list));
        adapter = new VerifyWorkAdapter();
        binding.layoutRefresh.recyclerView.setHasFixedSize(true);
        binding.layoutRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.layoutRefresh.recyclerView.addItemDecoration(new SpacingItemDecoration(4));
        binding.layoutRefresh.recyclerView.setAdapter(adapter);
        binding.layoutRefresh.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRefresh.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);
        // autoRefresh fires refreshListener, so the first request goes through resetAndReload
        // rather than a direct loadWorks call.
        binding.layoutRefresh.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the header back button is registered with this listener, in initView.
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    private final OnRefreshListener refreshListener = refreshLayout -> resetAndReload(refreshLayout);

    private void resetAndReload(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        pageNum = 1;
        loadWorks();
    }

    private final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // 还有未加载的作品时请求下一页
            if (totalCount > pageNum * pageSize) {
                // With a total of 20 and a pageSize of 8: after page 1, 20 > 8 requests page 2;
                // after page 2, 20 > 16 requests page 3; after page 3, 20 > 24 fails and the
                // footer shows no more data.
                pageNum++;
                loadWorks();
            } else {
                binding.layoutRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    private final BaseQuickAdapter.OnItemClickListener<WorkInfo> itemClickListener = new BaseQuickAdapter.OnItemClickListener<WorkInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<WorkInfo, ?> adapter, @NonNull View view, int position) {
            WorkInfo item = adapter.getItem(position);
            // Only the work id is passed on, as the "id" int extra to VerifyWorkDetailActivity.
            if (item == null) return;
            ARouter.getInstance()
                    .build("/verify/VerifyWorkDetailActivity")
                    .withInt("id", item.getWork_id())
                    .navigation();
        }
    };
}
