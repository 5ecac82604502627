/*
 * Shows a paged list of works of one type, fetched from PoemService, with pull-to-refresh,
 * load-more and in-place row updates driven by bus events. The type comes from the fragment
 * arguments in onAttach. onCreateView builds the adapter and attaches the listeners, and
 * onFirstVisible shows the loading view and requests the first page. The fields page and total are
 * shared by the refresh listener, the load-more listener, loadWorks and its observer. Callers set
 * page and then call loadWorks, and the observer uses page to choose between replacing the list
 * and appending to it. Event handling locates rows by work id and rebinds them with Bundle
 * payloads.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreFragmentWorkTypeBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品分类Fragment
 */
@Route(group = "core", path = "/core/WorkTypeFragment")
public class WorkKindFragment extends BasePermissionFragment {

    /**
     * 作品分类
     */
    public int type;
    /**
     * 绑定器Binding对象
     */
    public CoreFragmentWorkTypeBinding binding;
    /**
     * 作品列表Adapter
     */
    public WorkAdapter adapter;
    /**
     * 当前页码
     */
    public int page = 1;
    /**
     * 每页展示数量
     */
    public final int pageSize = 15;
    /**
     * 总数量
     */
    public int total;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the type
     * arrives through arguments instead.
     */
    public WorkKindFragment() {
    }

    /**
     * Stores the type under "type", and onAttach reads it back with -1 as the default.
     */
    public static WorkKindFragment newInstance(int type) {
        WorkKindFragment fragment = new WorkKindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 单击头像
     */
    public final BaseQuickAdapter.OnItemChildClickListener<WorkInfo> itemClickListener = (adapter, view, position) -> {
        // The lambda's adapter parameter shadows the field; a position with no item is ignored.
        WorkInfo workInfo = adapter.getItem(position);
        if (workInfo == null) {
            return;
        }
        // Only the avatar view reacts, because bindListeners registers this listener for
        // R.id.iv_avatar alone.
        if (view.getId() == R.id.iv_avatar) {
            //头像点击 跳转到用户主页
            ARouter.getInstance()
                    .build("/mine/HomePageActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("share_avatar", workInfo.getUserAvatar())
                    .withString("userId", workInfo.getUid())
                    .navigation(requireContext());
        }
    };

    /**
     * Item点击 跳转到详情
     */
    public final BaseQuickAdapter.OnItemClickListener<WorkInfo> childClickListener = (adapter, view, position) -> onWorkClick(adapter, view, position);

    /**
     * The adapter is a raw BaseQuickAdapter, so the item must be cast; navigation is started
     * without a context, unlike the avatar route.
     */
    public static void onWorkClick(BaseQuickAdapter adapter, View view, int position) {
        WorkInfo workInfo = (WorkInfo) adapter.getItem(position);
        if (workInfo == null) {
            return;
        }
        ARouter.getInstance()
                .build("/core/WorkDetailActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("id", workInfo.getWork_id())
                .navigation();
    }

    /**
     * 下拉刷新
     */
    public final OnRefreshListener refreshListener = layout -> onRefresh(layout);

    /**
     * Resetting page to 1 makes onSuccess take the replace branch, so the list is swapped for the
     * first page instead of appended to.
     */
    private void onRefresh(RefreshLayout layout) {
        page = 1;
        loadWorks();
    }

    /**
     * 加载更多
     */
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout layout) {
            // Uses the literal 15, which matches pageSize, so both must change together. For
            // example, with total 40 and page 2 the test is 40 > 30, so page 3 is requested; at
            // page 3 the test is 40 > 45, which fails, so no more data is shown.
            if (total > page * 15) {
                //更新页码
                page++;
                loadWorks();
            } else {
                //全部加载完毕
                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final void loadWorks() {
        // The request uses the current page field, so the caller must adjust page first. Work runs
        // on the IO scheduler and results arrive on the main thread. bindUntilEvent ends the
        // subscription when the view is destroyed, so these callbacks never touch a binding whose
        // view is gone.
        HttpClient.create(PoemService.class)
                .queryWorkByStyle(type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<WorkListBean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The loading view shown by onFirstVisible or the login reload is hidden
                        // here.
                        hideTip();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Undoes the increment made by load-more, so the next attempt requests the
                        // same page; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Code 204 shows the no-data view and any other code shows the error view,
                        // each with an empty message.
                        if (code == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            showLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        // Whichever indicator is active, refresh or load-more, is ended with a
                        // failure result so it does not keep spinning.
                        if (binding.layoutRecyclerView.refreshLayout.isRefreshing()) {
                            binding.layoutRecyclerView.refreshLayout.finishRefresh(false);
                        }
                        if (binding.layoutRecyclerView.refreshLayout.isLoading()) {
                            binding.layoutRecyclerView.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onSuccess(WorkListBean bean) {
                        super.onSuccess(bean);
                        //隐藏加载布局
                        hideTip();
                        hideLoadError();
                        hideLoadNoData();
                        //设置总数量
                        total = bean.getData().getTotal();
                        // Page 1 replaces the whole list, covering first load, pull-to-refresh and
                        // reloads after events.
                        if (page == 1) {
                            adapter.submitList(bean.getData().getWorks());
                            binding.layoutRecyclerView.refreshLayout.finishRefresh();
                        } else {
                            // The count is checked before appending, so a page is dropped only
                            // when the adapter already holds total items; with total 30 and 30
                            // rows held, the page is skipped and load-more ends with no more data.
                            if (adapter.getItems().size() == total) {
                                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(bean.getData().getWorks());
                                binding.layoutRecyclerView.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Shows the loading view only for the first visible load; pull-to-refresh relies on the
        // refresh header instead.
        showTip(binding.layoutViewStub.loadingView);
        loadWorks();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // A missing key gives -1; if there are no arguments at all, type keeps its field
            // default of 0.
            type = getArguments().getInt("type", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment framework adds it.
        binding = CoreFragmentWorkTypeBinding.inflate(inflater, container, false);
        // initRecyclerView must run before bindListeners, because bindListeners registers
        // listeners on the adapter it creates.
        initRecyclerView();
        bindListeners();
        return binding.getRoot();
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        adapter = new WorkAdapter(requireContext());
        binding.layoutRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.layoutRecyclerView.recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定监听
     */
    public final void bindListeners() {
        binding.layoutRecyclerView.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecyclerView.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.addOnItemChildClickListener(R.id.iv_avatar, itemClickListener);
        adapter.setOnItemClickListener(childClickListener);
    }

    /**
     * 更新用户信息 头像 昵称
     */
    public final void updateUserInfo(InfoBean infoBean) {
        // Every row whose uid equals infoBean.getSummary() is updated, so one user with several
        // works gets all of those rows changed. A nickname from getPoet or an avatar from
        // getCategory is applied only when non-empty. The Bundle names just the changed fields, so
        // the adapter can do a partial rebind.
        if (adapter != null) {
            if (!adapter.getItems().isEmpty()) {
                if (infoBean != null) {
                    List<WorkInfo> list = adapter.getItems();
                    for (int i = 0; i < list.size(); i++) {
                        if (Objects.equals(list.get(i).getUid(), infoBean.getSummary())) {
                            Bundle bundle = new Bundle();
                            if (!TextUtils.isEmpty(infoBean.getPoet())) {
                                list.get(i).setUserNickName(infoBean.getPoet());
                                bundle.putString("userNickName", infoBean.getPoet());
                            }
                            if (!TextUtils.isEmpty(infoBean.getCategory())) {
                                list.get(i).setUserAvatar(infoBean.getCategory());
                                bundle.putString("userAvatar", infoBean.getCategory());
                            }
                            adapter.notifyItemChanged(i, bundle);
                        }
                    }
                }
            }
        }
    }

    /**
     * 在列表中查找符合条件的WorkInfo的位置索引
     *
     * @param workId 作品ID
     * @return 返回在列表中的位置索引
     */
    public final int findPositionByWorkId(int workId) {
        // Returns the first index whose work id matches. It returns -1 when the adapter is not
        // created yet, the list is empty, workId is -1 or nothing matches.
        if (adapter != null) {
            if (!adapter.getItems().isEmpty()) {
                if (workId != -1) {
                    List<WorkInfo> list = adapter.getItems();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getWork_id() == workId) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof WorkDeletedEvent) {
            WorkDeletedEvent eventDelete = (WorkDeletedEvent) event;
            // The work id is read from getValue; a work not present in this tab's list is ignored.
            int position = findPositionByWorkId(eventDelete.getValue());
            if (position != -1) {
                adapter.removeAt(position);
            }
        } else if (event instanceof CommentCountEvent) {
            CommentCountEvent eventUpdateCommentNum = (CommentCountEvent) event;
            int workId = eventUpdateCommentNum.getWorkId();
            int commentNum = eventUpdateCommentNum.getCount();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                // The item is updated in place and then rebound with a payload carrying only the
                // new comment count.
                WorkInfo workInfo = adapter.getItems().get(position);
                workInfo.setCommentNum(commentNum);
                Bundle bundle = new Bundle();
                bundle.putInt("commentNum", commentNum);
                adapter.notifyItemChanged(position, bundle);
            }
        } else if (event instanceof LikeCountEvent) {
            LikeCountEvent eventUpdateLikeNum = (LikeCountEvent) event;
            int workId = eventUpdateLikeNum.getWorkId();
            int likeNum = eventUpdateLikeNum.getCount();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                // Unlike the comment-count branch, this one also guards against a null item before
                // updating the like count.
                WorkInfo itemData = adapter.getItem(position);
                if (itemData != null) {
                    itemData.setLikeNum(likeNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("likeNum", likeNum);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof ExtentInfo) {
            ExtentInfo eventUpdateLookNum = (ExtentInfo) event;
            // The work id is read from getEnd and the look count from getStart.
            int workId = eventUpdateLookNum.getEnd();
            int lookNum = eventUpdateLookNum.getStart();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                WorkInfo itemData = adapter.getItem(position);
                if (itemData != null) {
                    itemData.setLookNum(lookNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("lookNum", lookNum);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        }else if (event instanceof BlackListChangeEvent){
            //拉黑 取消拉黑 刷新
            binding.layoutRecyclerView.refreshLayout.autoRefresh();
        } else {
            //更新头像/昵称
            if (event instanceof InfoBean) {
                InfoBean infoBean = (InfoBean) event;
                updateUserInfo(infoBean);
            } else {
                // Only state 2 goes on to refreshIfEmpty, which repeats that test.
                if (event instanceof NetworkExceptionEvent) {
                    NetworkExceptionEvent statusEvent = (NetworkExceptionEvent) event;
                    if (statusEvent.getState() == 2) {
                        refreshIfEmpty(statusEvent.getType(), statusEvent.getState());
                    }
                }else if (event instanceof LoginStateEvent){
                    LoginStateEvent loginStateEvent = (LoginStateEvent) event;
                    // Value 0 reloads from page 1 and shows the loading view.
                    if (loginStateEvent.getValue() == 0){
                        //重新加载页面
                        page = 1;
                        // Shows the loading view as on first display; onFinish hides it once the
                        // request ends.
                        showTip(binding.layoutViewStub.loadingView);
                        loadWorks();
                    }
                }
            }
        }
    }

    /**
     * 刷新页面 适用于从空白状态 切换到已加载状态
     */
    public final void refreshIfEmpty(int type, int state) {
        // Refreshes only when the list is empty, so a populated list keeps its rows and scroll
        // position. autoRefresh runs the refresh listener, which reloads from page 1.
        if (state == 2) {
            if (adapter.getItems().isEmpty()) {
                binding.layoutRecyclerView.refreshLayout.autoRefresh();
            }
        }
    }
}
