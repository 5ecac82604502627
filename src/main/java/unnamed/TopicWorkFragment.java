/*
 * Shows a paged list of the works linked to one topic, whose id comes from the "TopicId" argument
 * set by newInstance. The first load starts in onFirstVisible. loadWorkList fetches page `page` on
 * an IO thread and handles the result on the main thread, replacing the list on page 1 and
 * appending to it otherwise. The load-more listener advances page only while total is larger than
 * the rows requested so far. Page is reset to 1 and the list reloaded on a value of 1 from the
 * activity-scoped ViewModel, on a network reconnect and on an un-blacklist event. Other EventBus
 * events patch single rows found by work id, or drop every row of a blacklisted user.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreFragmentTopicBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题页：展示话题关联的作品
 */
public class TopicWorkFragment extends BasePermissionFragment {
    public static final String TAG = "llliLlL1";

    public CoreFragmentTopicBinding binding;

    public ImageWatcherHelper imageWatcher; // 图片查看器
    public WorkAdapter adapter;
    /**
     * Total number of works for the topic as reported by the last successful response; compared
     * with page * pageSize to decide whether another page exists.
     */
    public int total;
    public int topicId; // 话题ID
    public IntValuesViewModel viewModel;
    // 数据加载状态： 页码
    public int page = 1;
    /**
     * Feeds only the has-more check in refreshListener; loadWorkList sends the literal 15 as the
     * page size.
     */
    public final int pageSize = 15;

    public final OnLoadMoreListener refreshListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout loadMore) {
            // Example: total 40 and page 2 gives 40 > 30, so page becomes 3 and rows 31–45 are
            // requested. With page 3, 40 > 45 is false and the footer shows no more data.
            if (total > page * pageSize) { // 有更多数据
                page++;
                loadWorkList();
            } else { // 无更多数据
                loadMore.finishLoadMoreWithNoMoreData();
            }
        }
    };
    /**
     * itemClickListener is registered for avatar child clicks and itemChildClickListener for
     * whole-row clicks, as initViews wires them.
     */
    public final BaseQuickAdapter.OnItemChildClickListener<WorkInfo> itemClickListener = this::openAuthorHomePage;
    public final BaseQuickAdapter.OnItemClickListener<WorkInfo> itemChildClickListener = TopicWorkFragment::openWorkDetail;
    public final View.OnClickListener retryListener = this::onRetryClick;

    /**
     * Acts only when the clicked child is the avatar, passing the row's avatar and uid to the
     * user's home page. A null item at that position is ignored.
     */
    private void openAuthorHomePage(BaseQuickAdapter<WorkInfo, ?> adapter, @NonNull View view, int position) {
        final WorkInfo item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        final int id = view.getId();
        if (id == R.id.iv_avatar) {
            ARouter.getInstance().build("/mine/HomePageActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // 关闭当前Activity之上的所有Activity
                    .withString("share_avatar", item.getUserAvatar())
                    .withString("userId", item.getUid())
                    .navigation(requireContext());
        }
    }

    private void onRetryClick(View v) {
        // Reloads only when checkNetwork reports a connection, and requests whatever page
        // currently holds without resetting it.
        if (NetWorkTool.checkNetwork(requireContext())) {
            // 重新请求数据
            loadWorkList();
        }
    }

    // @param flag 1 重新请求数据
    private void onReloadSignal(Integer flag) {
        // The Integer is unboxed for the comparison. loadWorkList itself posts 2 after the first
        // page arrives, so that value is ignored here and does not trigger another reload.
        if (flag == 1) {
            page = 1;
            loadWorkList();
        }
    }

    /**
     * The id is stored under "TopicId", and initViews reads it back with a default of 0.
     */
    public static TopicWorkFragment newInstance(int topicId) {
        TopicWorkFragment fragment = new TopicWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TopicId", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static because it uses only the adapter row. It opens the detail screen by work id, without
     * passing a context to navigation.
     */
    public static void openWorkDetail(@NonNull BaseQuickAdapter<WorkInfo, ?> adapter, View view, int position) {
        final WorkInfo item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        ARouter.getInstance().build("/core/WorkDetailActivity")
                .withInt("id", item.getWork_id())
                .navigation();
    }

    /** 移除该用户的所有作品 */
    public final void removeWorksByUser(String uid) {
        // Does nothing when there is no adapter, the list is empty or uid is empty.
        if (adapter == null || adapter.getItems().isEmpty() ||
                TextUtils.isEmpty(uid)) {
            return;
        }

        List<WorkInfo> datas = adapter.getItems();
        // 倒序遍历，移除后不会跳过后续项
        for (int i = datas.size() - 1; i >= 0; i--) {
            // Example: for uids [a, b, b] and uid b, indices 2 and then 1 are removed, and index 0
            // stays valid throughout.
            if (datas.get(i).getUid().equals(uid)) {
                adapter.removeAt(i);
            }
        }
    }

    @Override
    public boolean isReady() {
        // A back press is consumed while the image watcher closes a zoomed image; otherwise the
        // parent class decides.
        if (imageWatcher != null && imageWatcher.handleBackPressed()) { // 图片放大状态
            return true;
        }
        return super.isReady();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The loading view shown here is hidden by hideTip in the request's onFinish.
        showTip(binding.loadingView);
        loadWorkList();
    }

    /** 共享其他页面对用户信息的修改 */
    public final void updateUserInfo(InfoBean infoBean) {
        if (adapter == null || adapter.getItems().isEmpty() ||
                infoBean == null) {
            return;
        }

        List<WorkInfo> datas = adapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getUid().equals(infoBean.getSummary())) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(infoBean.getPoet())) {
                    datas.get(i).setUserNickName(infoBean.getPoet());
                    bundle.putString("userNickName", infoBean.getPoet());
                }
                // category== 头像
                if (!TextUtils.isEmpty(infoBean.getCategory())) {
                    datas.get(i).setUserAvatar(infoBean.getCategory());
                    bundle.putString("userAvatar", infoBean.getCategory());
                }
                adapter.notifyItemChanged(i, bundle);
            }
        }
    }

    public final void initRecyclerView() {
        // Creates a new adapter each time the view is created, so rows from an earlier view are
        // not carried over.
        adapter = new WorkAdapter(requireContext());
        // 绑定布局管理器
        binding.layoutRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // RecyclerView 尺寸不随内容变化
        binding.layoutRefresh.recyclerView.setHasFixedSize(true);
        binding.layoutRefresh.recyclerView.setAdapter(adapter);

        // The ViewModel belongs to the activity and is observed with the fragment as owner. The
        // null check keeps a recreated view from registering a second observer.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(IntValuesViewModel.class);
            // 值为 1 时重新请求数据
            viewModel.getFirstValue().observe(this, this::onReloadSignal);
        }
    }

    /**
     * bindUntilEvent(DESTROY_VIEW) disposes the request when the view is destroyed, so the
     * callbacks below do not touch a binding whose view is gone.
     */
    public final void loadWorkList() {
        // 分页请求列表数据
        HttpClient.create(PoemService.class)
                .queryNewWorkByTopicId(topicId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<WorkListBean>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideTip();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Undoes the increment made by refreshListener, so the next load-more asks
                        // for the same page. For example, a failed page 3 leaves page at 2, and
                        // the next pull requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        Logger.e(TAG, "requestCollectionList onFailure: " + msg);
                        // Code 204 shows the empty view with its message; every other code shows
                        // the error view.
                        if (code == 204) { // 暂无作品
                            showLoadNoData(binding.noDataView, "该话题还没关联任何作品");
                        } else { // 出现异常
                            showLoadError(binding.dataErrorView, "");
                        }
                        // Stops any running refresh or load-more animation and marks it failed.
                        if (binding.layoutRefresh.refreshLayout.isRefreshing()) {
                            binding.layoutRefresh.refreshLayout.finishRefresh(false);
                        }
                        // 加载更多失败时结束加载
                        if (binding.layoutRefresh.refreshLayout.isLoading()) {
                            binding.layoutRefresh.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onSuccess(WorkListBean workListBean) {
                        super.onSuccess(workListBean);
                        // 请求成功
                        hideLoadError();
                        hideLoadNoData();
                        hideNoNet();

                        Logger.d(TAG, workListBean.toString());
                        // 处理获取的数据
                        total = workListBean.getData().getTotal();
                        // Page 1 replaces the whole list through submitList. This covers the first
                        // load and every reset to page 1, and posting 2 marks that the first page
                        // has loaded.
                        if (page == 1) { // 获取第一页数据
                            adapter.submitList(workListBean.getData().getWorks());
                            viewModel.setFirstValue(2); // 第一页数据加载完成
                        } else { // 更多数据
                            // If the list already holds total rows, the new page is dropped.
                            // Example: total 20 with 15 rows shown means 15 ≠ 20, so the next 5
                            // are appended and load-more finishes normally.
                            if (adapter.getItems().size() == total) { // 没有更多数据
                                binding.layoutRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(workListBean.getData().getWorks());
                                binding.layoutRefresh.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    public final void onNetworkStateChange(int netState, int lastState) {
        // lastState 0 shows the bad-network view with a retry button. lastState 2 reloads the
        // list from page 1.
        if (lastState == 0) { // 网络中断后
            // onMessageEvent calls this only with state 2, so from there the reconnect branch
            // always runs.
            showNoNet(binding.badNetworkView, retryListener);
        } else if (lastState == 2) { // 网络重连后
            hideNoNet();
            // 重新加载数据
            page = 1;
            loadWorkList();
        }
    }

    /** 查找work在当前列表中的索引 */
    public final int findWorkPosition(int workId) {
        // A workId of -1 is treated as absent, matching the -1 returned when no row matches.
        if (adapter == null || adapter.getItems().isEmpty() || workId == -1) {
            return -1;
        }

        final List<WorkInfo> datas = adapter.getItems();
        // Linear scan that returns the first row with that work id.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getWork_id() == workId) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CoreFragmentTopicBinding.inflate(inflater, container, false);
        // Must run before initViews, which registers listeners on the adapter created here.
        initRecyclerView();
        initViews();
        return binding.getRoot();
    }

    /**
     * @param event 事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // The @Subscribe MAIN thread mode delivers events on the main thread, so the adapter
        // changes below happen on the UI thread. The parent class handles the event first.
        super.onMessageEvent(event);
        if (event instanceof WorkDeletedEvent) {
            // 监听作品删除事件
            final int workId = ((WorkDeletedEvent) event).getValue();
            final int position = findWorkPosition(workId);
            if (position != -1) {
                adapter.removeAt(position);
            }
        } else if (event instanceof CommentCountEvent) {
            // 监听评论数事件
            final int workId = ((CommentCountEvent) event).getWorkId();
            final int commentNum = ((CommentCountEvent) event).getCount();
            int position = findWorkPosition(workId);
            if (position != -1) { // 作品在当前显示列表中
                // The model row is updated first so a later full rebind shows the new count, and
                // the payload Bundle rebinds only the comment count.
                adapter.getItems().get(position).setCommentNum(commentNum);
                Bundle bundle = new Bundle();
                bundle.putInt("commentNum", commentNum);
                adapter.notifyItemChanged(position, bundle);
            }
        } else if (event instanceof ExtentInfo) {
            // 监听浏览量事件
            final int workId = ((ExtentInfo) event).getEnd();
            final int lookNum = ((ExtentInfo) event).getStart();
            int position = findWorkPosition(workId);
            if (position != -1) { // 作品在当前显示列表中
                final WorkInfo item = adapter.getItem(position);
                if (item != null) {
                    item.setLookNum(lookNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("lookNum", lookNum);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof LikeCountEvent) {
            // 监听喜欢数事件
            final int workId = ((LikeCountEvent) event).getWorkId();
            final int likeNum = ((LikeCountEvent) event).getCount();
            int position = findWorkPosition(workId);
            if (position != -1) { // 作品在当前显示列表中
                final WorkInfo item = adapter.getItem(position);
                if (item != null) {
                    item.setLikeNum(likeNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("likeNum", likeNum);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof BlackListChangeEvent) {
            // 拉黑状态变化
            final String uid = ((BlackListChangeEvent) event).getUserId();
            final int value = ((BlackListChangeEvent) event).getType();
            // Type 1 removes the user's rows locally. Any other type reloads from page 1, because
            // rows already removed cannot be rebuilt locally.
            if (value == 1) { // 拉黑事件
                removeWorksByUser(uid);
            } else {
                // 取消拉黑后，重新请求数据
                page = 1;
                loadWorkList();
            }
        } else if (event instanceof InfoBean) {
            // 监听用户信息更新事件 同步用户信息
            updateUserInfo((InfoBean) event);
        } else if (event instanceof NetworkExceptionEvent) {
            final NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            // Only reconnects (state 2) are forwarded, with the event's type passed as netState.
            if (stateEvent.getState() == 2) { // 网络重连之后
                onNetworkStateChange(stateEvent.getType(), stateEvent.getState());
            }
        }
    }

    public final void initViews() {
        // 设置item 子 view 点击事件
        adapter.addOnItemChildClickListener(R.id.iv_avatar, itemClickListener);
        // 设置item 点击事件
        adapter.setOnItemClickListener(itemChildClickListener);

        // 设置上拉加载更多监听
        binding.layoutRefresh.refreshLayout.setOnLoadMoreListener(refreshListener);

        // The watcher is offset by the status bar height and is consulted by isReady for back
        // presses.
        imageWatcher = ImageWatcherHelper.with(requireActivity(), new ImageWatcherConfig())
                .setTopOffset(DeviceUtils.getStatusBarHeight(requireContext()))
                .setErrorImageRes(R.drawable.ic_picture_error);

        // topicId stays 0 if the fragment has no arguments or the key is missing.
        if (getArguments() != null) {
            topicId = getArguments().getInt("TopicId", 0);
        }
    }
}
