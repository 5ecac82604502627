/*
 * Lists the users this account has blocked, loaded page by page from PoemService.queryBlackList
 * into a BlackListAdapter inside a pull-to-refresh layout. The page and total fields are shared by
 * the refresh and load-more listeners and the request callback. Refresh resets page to 1 and
 * replaces the list, while load-more advances page and appends. Tapping a row's remove view calls
 * cancelBlacklist, but the row only disappears when the resulting BlackListChangeEvent reaches
 * onMessageEvent. That handler also does full reloads and recovers from network errors. Tapping
 * elsewhere on a row opens that user's home page through ARouter.
 */
package com.galdevex.poem.mine.ui.third;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.NetworkExceptionEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.BlackListInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityBlackListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DeviceUtils;
import unnamed.BlackListAdapter;
import unnamed.BaseEvent;
import unnamed.HttpClient;
import unnamed.ListDividerDecoration;
import unnamed.LogUtil;
import unnamed.BlackListChangeEvent;
import unnamed.ResourceHelper;
import unnamed.PoemService;

/**
 * 屏蔽名单
 */
@Route(group = "mine", path = "/mine/BlackListActivity")
public class BlackListActivity extends BaseActivity implements View.OnClickListener {

    public MineActivityBlackListBinding binding;
    public BlackListAdapter adapter;
    /**
     * page is the 1-based page last requested, and total is the item count reported by the latest
     * successful response. onLoadMore compares total with page * pageSize to decide whether
     * another page exists.
     */
    public int page = 1, total;
    /**
     * Used both as the request size and in onLoadMore's arithmetic, so changing it changes both
     * together.
     */
    public final int pageSize = 15;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityBlackListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initRecycler must run before initListeners, which registers listeners on the adapter
        // created here and then triggers the first load.
        initRecycler();
        initListeners();
    }

    /**
     * Requests the current page on an IO thread and handles the result on the main thread, and the
     * subscription is dropped when the activity is destroyed. Whether the result replaces or
     * extends the list depends only on page when the response arrives.
     */
    public final void loadBlackList() {
        HttpClient.create(PoemService.class).queryBlackList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<BlackListInfo>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Error code 204 is shown as the empty-list state rather than as a load
                        // error.
                        if (errorCode == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "您没有屏蔽任何用户");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        LogUtil.e("BlackListActivity", "requestBlackList onFailure: " + errorMsg);
                        // Rolls back the page that onLoadMore advanced, so the next load-more asks
                        // for the same page again. Page 1 is never decremented.
                        if (page > 1) page--;
                        // Both spinners are stopped with a failed flag so the layout does not stay
                        // stuck refreshing or loading.
                        if (binding.layoutRecycler.refreshLayout.isRefreshing())
                            binding.layoutRecycler.refreshLayout.finishRefresh(false);
                        if (binding.layoutRecycler.refreshLayout.isLoading())
                            binding.layoutRecycler.refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(BlackListInfo blackListInfo) {
                        super.onSuccess(blackListInfo);
                        LogUtil.i("BlackListActivity", blackListInfo.toString());
                        hideLoadNoData();
                        hideLoading();
                        hideLoadError();
                        // total is refreshed on every success so onLoadMore works with the latest
                        // count.
                        total = blackListInfo.getData().getTotal();
                        // Page 1 replaces the whole list as a refresh; later pages are appended.
                        if (page == 1) {
                            adapter.submitList(blackListInfo.getData().getPoet());
                            binding.layoutRecycler.refreshLayout.finishRefresh();
                        } else {
                            // If the adapter already holds total items, the response is not
                            // appended and load-more is marked as having no more data.
                            if (adapter.getItems().size() == total) {
                                binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(blackListInfo.getData().getPoet());
                                binding.layoutRecycler.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    public final void initRecycler() {
        binding.layoutHead.tvPageTitle.setText(R.string.com_black_list);
        adapter = new BlackListAdapter();
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int size = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, color, size);
        binding.layoutRecycler.recyclerView.addItemDecoration(decoration);
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh resets to page 1 and reloads, which makes onSuccess replace the list.
     */
    public final OnRefreshListener refreshListener = this::onRefreshReset;

    private void onRefreshReset(RefreshLayout refreshLayout) {
        page = 1;
        loadBlackList();
    }

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Asks for the next page only while total exceeds what the pages loaded so far can
            // hold. With total 40 and pageSize 15, page 1 goes to 2 (40 > 15) and page 2 goes to 3
            // (40 > 30). Then 40 > 45 fails and no-more-data is shown.
            if (total > page * pageSize) {
                page++;
                loadBlackList();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Returns the index of the first row whose tagUid equals uid. It returns -1 when the adapter
     * is null or empty, uid is null or empty, or no row matches.
     */
    public final int findPositionByUid(String uid) {
        int position = -1;
        if (adapter == null || adapter.getItems().isEmpty() || TextUtils.isEmpty(uid)) {
            return position;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItem(i) != null && Objects.equals(adapter.getItem(i).getTagUid(), uid)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Asks the server to unblock uid and, on success, posts a type-0 BlackListChangeEvent. The
     * list itself is not touched here; the row is removed when onMessageEvent receives that event.
     * Failures go to DefaultObserver's own handling.
     */
    public final void removeUser(String uid) {
        HttpClient.create(PoemService.class).cancelBlacklist(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        BlackListChangeEvent refreshEvent = new BlackListChangeEvent();
                        refreshEvent.setType(0);
                        refreshEvent.setUserId(uid);
                        EventBus.getDefault().post(refreshEvent);
                    }
                });
    }

    public final BaseQuickAdapter.OnItemChildClickListener<BlackListInfo.DataBean.PoetBean> itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener<BlackListInfo.DataBean.PoetBean>() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<BlackListInfo.DataBean.PoetBean, ?> baseQuickAdapter, @NonNull View view, int position) {
            // The item is read from this activity's adapter by position, and a null item is
            // ignored.
            BlackListInfo.DataBean.PoetBean poet = adapter.getItem(position);
            if (poet == null) return;
            if (view.getId() == R.id.tv_remove) {
                removeUser(poet.getTagUid());
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<BlackListInfo.DataBean.PoetBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<BlackListInfo.DataBean.PoetBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<BlackListInfo.DataBean.PoetBean, ?> adapter, @NonNull View view, int position) {
            BlackListInfo.DataBean.PoetBean poet = BlackListActivity.this.adapter.getItem(position);
            if (poet == null) return;
            // Opens the user's home page, passing the uid as userId and the avatar as
            // share_avatar.
            ARouter.getInstance().build("/mine/HomePageActivity")
                    .withString("userId", poet.getTagUid())
                    .withString("share_avatar", poet.getUserAvatar())
                    .navigation();
        }
    };

    public final void initListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        // Only clicks on the tv_remove child view reach itemChildClickListener; taps elsewhere on
        // a row go to itemClickListener.
        adapter.addOnItemChildClickListener(R.id.tv_remove, itemChildClickListener);
        adapter.setOnItemClickListener(itemClickListener);
        // Starts the first load: autoRefresh fires refreshListener, which sets page to 1 and calls
        // loadBlackList.
        binding.layoutRecycler.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    /**
     * Type 1 reloads the whole list from page 1. Any other type removes the row for the event's
     * userId and shows the empty state once the last row is gone. An unmatched uid is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof BlackListChangeEvent) {
            BlackListChangeEvent refreshEvent = (BlackListChangeEvent) event;
            int type = refreshEvent.getType();
            String uid = refreshEvent.getUserId();
            if (type == 1) {
                binding.layoutRecycler.refreshLayout.autoRefresh();
            } else {
                int position = findPositionByUid(uid);
                if (position != -1) {
                    adapter.removeAt(position);
                    if (adapter.getItems().isEmpty()) {
                        showDefaultLoadNoData(binding.layoutViewStub.noDataView, "您没有屏蔽任何用户");
                    }
                }
            }
        } else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent loadStateEvent = (NetworkExceptionEvent) event;
            // Only network events with state 2 are acted on, and onLoadComplete repeats the same
            // check.
            if (loadStateEvent.getState() == 2) {
                onLoadComplete(loadStateEvent.getType(), loadStateEvent.getState());
            }
        }
    }

    /**
     * Retries the load through autoRefresh only when the list is still empty, so a populated list
     * is left as it is.
     */
    public final void onLoadComplete(int type, int state) {
        if (state == 2 && adapter.getItemCount() == 0) {
            binding.layoutRecycler.refreshLayout.autoRefresh();
        }
    }
}
