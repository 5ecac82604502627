/*
 * Shows a paged announcement list loaded from PoemService, with pull-to-refresh and load-more.
 * onCreate inflates the binding, init builds the RecyclerView and adapter, and initListeners wires
 * the listeners and starts the first refresh. Each refresh or load-more runs loadPlacards, which
 * reads the shared page and total fields and updates the list and the refresh layout on the main
 * thread. Tapping an item opens WebDisplayActivity, and a LabeledCode event reloads the list from
 * the first page.
 */
package com.galdevex.poem.find.ui.placard;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.PlacardInfo;
import com.galdevex.poem.data.bean.PlacardItemInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityAnnouncementBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.LabeledCode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.Logger;
import unnamed.BaseEvent;
import unnamed.CryptoUtils;
import unnamed.PlacardAdapter;
import unnamed.PoemService;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import unnamed.HttpClient;

@Route(path = "/find/PlacardActivity", group = "find")
public class PlacardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One-based page number of the last request. Refresh resets it to 1, load-more increments it,
     * and a failed load-more decrements it so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Item total from the last successful response. It stays 0 until a load succeeds, so a
     * load-more before then ends with no more data, because 0 > page * 15 is false.
     */
    private int total;
    private final int pageSize = 15;
    private PlacardAdapter adapter;
    private FindActivityAnnouncementBinding binding;

    private final OnRefreshListener onRefreshListener = this::onRefresh;

    private final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example with total 40: at page 2, 40 > 30, so page 3 is requested; at page 3, 40 >
            // 45 is false, so loading is closed.
            if (total > page * pageSize) {
                page++;
                loadPlacards();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Resets to the first page so onSuccess replaces the list instead of appending to it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadPlacards();
    }

    private void loadPlacards() {
        HttpClient.build(PoemService.class)
                .queryPlacard(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PlacardInfo>() {

                    @Override
                    public void onError(int code, String message) {
                        // Page 1 means the failed request was a refresh; otherwise the load-more
                        // increment is undone.
                        if (page == 1) {
                            binding.layoutRecyclerView.refreshLayout.finishRefresh(false);
                        } else {
                            page--;
                            binding.layoutRecyclerView.refreshLayout.finishLoadMore(false);
                        }
                        // 204 没数据
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "未收到任何公告");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                    }

                    @Override
                    public void onSuccess(PlacardInfo placardInfo) {
                        super.onSuccess(placardInfo);
                        hideLoadError();

                        hideLoadNoData();
                        // Total is stored before branching, so the next load-more check uses the
                        // newest count.
                        total = placardInfo.getData().getTotal();
                        if (page == 1) {
                            // 刷新
                            adapter.submitList(placardInfo.getData().getPlacard());
                            binding.layoutRecyclerView.refreshLayout.finishRefresh();
                        } else {
                            // 加载更多
                            if (adapter.getItems().size() == total) {
                                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(placardInfo.getData().getPlacard());
                                binding.layoutRecyclerView.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivityAnnouncementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init must run first because initListeners registers the click listener on the adapter
        // that init creates.
        init();
        initListeners();
    }

    private void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_placard));
        adapter = new PlacardAdapter();

        binding.layoutRecyclerView.recyclerView.setHasFixedSize(true);
        adapter.setAnimationEnable(true);
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn);

        // The list is a single vertical column with 8 spacing units between items.
        binding.layoutRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.layoutRecyclerView.recyclerView.addItemDecoration(new SpacingItemDecoration(8));
        binding.layoutRecyclerView.recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the tapped announcement; a null item is logged and ignored.
     */
    private final BaseQuickAdapter.OnItemClickListener<PlacardItemInfo> onItemClickListener = (adapter, view, position) -> {
        PlacardItemInfo placardInfo = adapter.getItem(position);
        if (placardInfo == null) {
            Logger.warn("PlacardActivity", "mAdapterListener,placardInfo == null");
            return;
        }

        adapter.notifyItemChanged(position);

        // Types 0 and 1 open a server page whose id query is URL-encoded into the params argument.
        // Other types open the item's own link with its title, and greenChannel bypasses ARouter
        // interceptors.
        if (placardInfo.getType() == 0 || placardInfo.getType() == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", placardInfo.getId());
            String query = StringUtils.buildQuery(params);
            ARouter.getInstance()
                    .build("/app/WebDisplayActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("webContent", StringUtils.getServer() + "web/gongGao?params=" + CryptoUtils.urlEncode(query))
                    .navigation();
        } else {
            ARouter.getInstance().build("/app/WebDisplayActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("webTitle", placardInfo.getTitle())
                    .withString("webContent", StringUtils.encodeUrl(placardInfo.getLink()))
                    .greenChannel()
                    .navigation();
        }
    };

    private void initListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);

        // Refresh and load-more listeners drive paging, and both call loadPlacards.
        binding.layoutRecyclerView.refreshLayout.setOnRefreshListener(onRefreshListener);
        binding.layoutRecyclerView.refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);

        // autoRefresh triggers the refresh listener, so the first load starts here. The listeners
        // must be registered before this call.
        binding.layoutRecyclerView.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the header back arrow is handled, and it closes the activity.
        if (id == R.id.iv_head_back) {
            finish();
        }
    }

    /**
     * Delivered on the main thread because the handler calls the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // A LabeledCode event reloads the list from page 1 through the refresh listener.
        if (event instanceof LabeledCode) {
            binding.layoutRecyclerView.refreshLayout.autoRefresh();
        }
    }
}
