/*
 * Shows a paged list of works fetched from PoemService in a pull-to-refresh layout, and opens a
 * detail screen when an item is tapped. A refresh sets page back to 1, so loadData replaces the
 * list. A load-more increases page only while total is greater than page * pageSize, and loadData
 * then appends. The fields page and total are shared between the listeners and the request
 * callbacks, and a failed later page rolls page back. Bus events keep the shown rows in step:
 * deletions remove rows, and counter or user-info changes patch items in place with payload
 * bundles. Blacklist events, and state-2 network events when the list is empty, start a new
 * refresh.
 */
package com.galdevex.poem.work.ui.home;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.ComLayoutRefreshListBinding;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BlackListChangeEvent;
import unnamed.BaseEvent;
import unnamed.CommentCountEvent;
import unnamed.DebouncedClickListener;
import unnamed.ExtentInfo;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.WorkDeletedEvent;
import unnamed.LikeCountEvent;
import unnamed.PoemService;
import unnamed.SpacingItemDecoration;
import unnamed.NetworkExceptionEvent;
import unnamed.WorkAdapter;

/**
 * Other screens reach this activity through this router path and group rather than by naming the
 * class.
 */
@Route(path = "/core/RecommendActivity", group = "core")
public class RecommendActivity extends BaseActivity {
    private ComLayoutRefreshListBinding binding;
    /**
     * page is the 1-based page last requested or loaded, and total is the item count from the most
     * recent successful response; the load-more check reads both.
     */
    private int page = 1, total;
    /**
     * loadData passes a literal 10 as the page size, so the load-more arithmetic depends on that
     * value and this field agreeing.
     */
    private final int pageSize = 10;

    private WorkAdapter workAdapter;

    private final OnRefreshListener refreshListener = layout -> onRefresh(layout);
    /**
     * Setting page to 1 before loading makes onSuccess take its replace branch instead of
     * appending.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * A null item at the tapped position is ignored; otherwise the work id is passed to the detail
     * route, and CLEAR_TOP pops any screens above an existing instance of it.
     */
    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkInfo work = (WorkInfo) adapter.getItem(position);
        if (work == null) {
            return;
        }
        ARouter.getInstance()
            .build("/core/WorkDetailActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withInt("id", work.getWork_id())
            .navigation();
    }

    /**
     * Requests whatever page is current at the time of the call.
     */
    public void initData() {
        loadData();
    }

    /**
     * 处理点击事件（去重）
     */
    private final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // Only the head back button is handled; any other view id falls through with no
            // effect.
            int id = view.getId();
            if (id == R.id.iv_head_back) {
                finish();
            }
        }
    };

    private final BaseQuickAdapter.OnItemClickListener<WorkInfo> itemClickListener = (adapter, view, position) -> {
        onItemClick(adapter,view,position);
    };
    /**
     * Example: with total 23, page 2 gives 23 > 20, so page 3 is requested; at page 3, 23 > 30 is
     * false, so the footer switches to no-more-data and no request is made.
     */
    private final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (total > page * pageSize) {
                page++;
                loadData();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Must run after initView, because workAdapter is created there and would still be null at the
     * item-click registration.
     */
    private void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        workAdapter.setOnItemClickListener(itemClickListener);
        binding.refreshLayout.setOnLoadMoreListener(loadMoreListener);
    }

    private void initView() {
        binding.layoutHead.tvPageTitle.setText(R.string.recommend_work);
        workAdapter = new WorkAdapter(appContext);
        // Adds a spacing of 10 between rows; the unit depends on SpacingItemDecoration.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(10));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.setAdapter(workAdapter);
        // Starts a refresh, which reaches loadData through the refresh listener to fetch the first
        // page.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Does a linear scan by work id and returns the first matching index, or -1 when the adapter
     * is missing or empty, when id is -1, or when nothing matches.
     */
    private int findItemPosition(int id) {
        if (workAdapter == null || workAdapter.getItems().isEmpty())
            return -1;
        if (id == -1)
            return -1;

        List<WorkInfo> list = workAdapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            WorkInfo item = list.get(i);
            if (item.getWork_id() == id) {
                return i;
            }
        }
        return -1;
    }

    private void loadData() {
        // A service proxy is created on every call; the query asks for style 100 at the current
        // page with 10 items per page.
        final PoemService httpClient = HttpClient.create(PoemService.class);

        httpClient.queryWorkByStyle(100,page,10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new DefaultObserver<WorkListBean>() {
                @Override public void onStart() {super.onStart();hideLoading();}
                // On a first-page failure the list is hidden; a later page's failure steps page
                // back. Both the refresh and load-more indicators are stopped so neither keeps
                // spinning.
                @Override public void onError(int code, String msg) {
                    if(binding.refreshLayout.isRefreshing()){
                        binding.refreshLayout.finishRefresh(false);
                    }
                    if (page == 1) {
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    if(binding.refreshLayout.isRefreshing()){
                        binding.refreshLayout.finishRefresh(false);
                    }
                    if (page > 1) {
                        page--;
                    }
                    if(binding.refreshLayout.isLoading()){
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }

                // On page 1 the list is replaced and the refresh is finished. On later pages the
                // new works are appended, unless the adapter already holds total items. Example:
                // with total 23 and 20 items shown, page 3 appends its 3 works.
                @Override
                public void onSuccess(final WorkListBean dataBean) {
                    super.onSuccess(dataBean);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    // total is updated before the branch, so the next load-more check uses the
                    // newest server count.
                    total = dataBean.getData().getTotal();
                    if(page == 1){
                        workAdapter.submitList(dataBean.getData().getWorks());
                        binding.refreshLayout.finishRefresh();
                    }else {
                        if (workAdapter.getItems().size() == total) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            workAdapter.addAll(dataBean.getData().getWorks());
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                }
        });


    }

    /**
     * Order matters: the binding must be inflated and set as content before initView and
     * bindListeners touch its views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ComLayoutRefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        bindListeners();
    }

    /**
     * Delivered on the main thread, so adapter and view changes here are allowed; the event type
     * is chosen by instanceof checks in sequence.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseEvent event) {
        super.onMessageEvent(event);
        // The deleted work's row is removed if present, and an emptied list triggers a refresh to
        // fetch a fresh first page.
        if (event instanceof WorkDeletedEvent) {
            final int workId = ((WorkDeletedEvent) event).getValue();
            final int index = findItemPosition(workId);
            if (index != -1) {
                workAdapter.removeAt(index);
                if(workAdapter.getItemCount() == 0) {
                    binding.refreshLayout.autoRefresh();
                }
            }
        } else if (event instanceof CommentCountEvent) {
            final CommentCountEvent countEvent = (CommentCountEvent) event;
            final int id = countEvent.getWorkId();
            final int comment = countEvent.getCount();
            final int index = findItemPosition(id);
            if (index != -1) {
                final WorkInfo work = workAdapter.getItem(index);
                if (work == null) {
                    return;
                }
                // The model is updated as well as the row, so a full rebind later shows the same
                // count; the bundle lets the adapter refresh only the comment field.
                work.setCommentNum(comment);
                Bundle bundle = new Bundle();
                bundle.putInt("commentNum", comment);
                workAdapter.notifyItemChanged(index, bundle);
            }
        } else if (event instanceof ExtentInfo) {
            final ExtentInfo poemInfoBean = (ExtentInfo) event;
            // Here end carries the work id and start carries the new view count.
            final int workId = poemInfoBean.getEnd();
            final int view = poemInfoBean.getStart();
            final int index = findItemPosition(workId);
            if (index != -1) {
                WorkInfo poem = workAdapter.getItem(index);
                if (poem == null) {
                    return;
                }
                // Same pattern as the comment count: update the model, then notify with a payload
                // keyed lookNum.
                poem.setLookNum(view);
                Bundle bundle = new Bundle();
                bundle.putInt("lookNum", view);
                workAdapter.notifyItemChanged(index, bundle);
            }
        } else if (event instanceof LikeCountEvent) {
            final LikeCountEvent likeCountEvent = (LikeCountEvent) event;
            final int id = likeCountEvent.getWorkId();
            final int like = likeCountEvent.getCount();
            final int index = findItemPosition(id);
            if (index != -1) {
                WorkInfo poem = workAdapter.getItem(index);
                if (poem == null) {
                    return;
                }
                // Updates the like count in the model and sends a likeNum payload for a partial
                // rebind.
                poem.setLikeNum(like);
                Bundle bundle = new Bundle();
                bundle.putInt("likeNum", like);
                workAdapter.notifyItemChanged(index, bundle);
            }
        } else if (event instanceof BlackListChangeEvent) {// 监听黑名单变化
            binding.refreshLayout.autoRefresh();
        }else if(event instanceof InfoBean){//监听用户的个人信息。
            final InfoBean userInfoBean = (InfoBean) event;
            updateUserInfo(userInfoBean);
        }
        else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateChangeEvent = (NetworkExceptionEvent) event;
            // Only state 2 is acted on; other states are ignored here.
            if (stateChangeEvent.getState() == 2) {
                checkEmpty(stateChangeEvent.getType(), stateChangeEvent.getState());
            }
        }
    }
    /**
     * Every row whose uid equals the event's summary is updated. Empty nickname or avatar values
     * are skipped, and a matching row is still notified even when the bundle stays empty.
     */
    private void updateUserInfo(InfoBean infoBean){
        if(workAdapter == null || workAdapter.getItemCount() == 0 || infoBean == null){
            return;
        }
        List<WorkInfo> workInfoList = workAdapter.getItems();
        for (int i = 0; i < workInfoList.size(); i++) {
            if(workInfoList.get(i).getUid().equals(infoBean.getSummary())){
                Bundle bundle = new Bundle();
                if(!TextUtils.isEmpty(infoBean.getPoet())){
                    workInfoList.get(i).setUserNickName(infoBean.getPoet());
                    bundle.putString("userNickName", infoBean.getPoet());
                }
                if(!TextUtils.isEmpty(infoBean.getCategory())){
                    workInfoList.get(i).setUserAvatar(infoBean.getCategory());
                    bundle.putString("userAvatar", infoBean.getCategory());
                }
                workAdapter.notifyItemChanged(i,bundle);
            }
        }
    }

    /**
     * Refreshes only when the state is 2 and no items are shown, so a populated list is left
     * alone.
     */
    private void checkEmpty(int type, int state){
        if(state == 2 && workAdapter.getItems().isEmpty()){
            binding.refreshLayout.autoRefresh();
        }
    }
}
