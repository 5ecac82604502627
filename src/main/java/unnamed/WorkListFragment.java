/*
 * Shows one topic's works as a paged list. The topic id arrives in the arguments from newInstance,
 * the first visible moment loads page 1, and load-more requests the next page of 15 until
 * totalCount is reached. loadWorks is the single request path: page is advanced before a load-more
 * and rolled back on failure, and the success handler either replaces the list for page 1 or
 * appends. EventBus events and an activity-scoped IntValuesViewModel keep rows current by patching
 * single rows through payload bundles, removing rows, or resetting page to 1 and reloading. An
 * image watcher installed on the activity gets the first chance at back presses.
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
 * 话题下的作品列表 (WorkListFragment)
 */
public class WorkListFragment extends BasePermissionFragment {

    public static final String TAG = "L1L1\u4e28";

    public CoreFragmentTopicBinding binding;
    public WorkAdapter adapter;
    /**
     * Read from the "TopicId" argument in initListeners; it stays 0 when there are no arguments.
     */
    public int topicId;
    /**
     * Total number of works reported by the last successful response, compared with page *
     * pageSize to decide whether more pages exist.
     */
    public int totalCount;
    /**
     * The 1-based page last requested, reset to 1 before every full reload.
     */
    public int page = 1;
    public final int pageSize = 15;
    public ImageWatcherHelper imageWatcher;
    public IntValuesViewModel viewModel;

    // ------------------------------------------------------------------------
    // 生命周期 & 初始化
    // ------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initRecyclerView must run before initListeners, because the listeners are registered on
        // the adapter it creates.
        binding = CoreFragmentTopicBinding.inflate(inflater, container, false);
        initRecyclerView();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public boolean isReady() {
        // 图片观察器处于打开时优先拦截返回事件
        if (imageWatcher != null && imageWatcher.handleBackPressed()) {
            return true;
        }
        return super.isReady();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // page is still 1 here, so this first request fills the list; the loading tip is hidden
        // again in onFinish.
        showTip(binding.loadingView);
        loadWorks();
    }

    // ------------------------------------------------------------------------
    // 初始化方法
    // ------------------------------------------------------------------------

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        adapter = new WorkAdapter(requireContext());
        binding.layoutRefresh.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.layoutRefresh.recyclerView.setHasFixedSize(true);
        binding.layoutRefresh.recyclerView.setAdapter(adapter);

        // The null check keeps a second observer from being added when the view is recreated but
        // the fragment instance and its viewModel survive. The model is scoped to the activity, so
        // other fragments of the same activity can post values to it.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(IntValuesViewModel.class);
            // The fragment is the lifecycle owner, so this stops firing once the fragment is no
            // longer started and is removed when it is destroyed.
            viewModel.getSecondValue()
                    .observe(this, this::onReloadRequested);
        }
    }

    /**
     * 初始化监听器
     */
    public final void initListeners() {
        // A tap on the avatar child view goes to the user's home page, and a tap on the row opens
        // the work detail.
        adapter.addOnItemChildClickListener(R.id.iv_avatar, onItemClickListener);
        adapter.setOnItemClickListener(onItemChildClickListener);
        binding.layoutRefresh.refreshLayout.setOnLoadMoreListener(onRefreshListener);

        // Installed on the activity; isReady consults it so that an open viewer handles back
        // before the fragment does.
        imageWatcher = ImageWatcherHelper.install(requireActivity(), new ImageWatcherConfig()).
                setStatusBarHeight(DeviceUtils.getStatusBarHeight(requireContext())).
                setErrorImage(R.drawable.ic_picture_error);

        // Set here, before onFirstVisible, so the first loadWorks already queries the right topic.
        if (getArguments() != null) {
            topicId = getArguments().getInt("TopicId", 0);
        }
    }

    /**
     * 打开作品详情页
     */
    public static void openWorkDetail(BaseQuickAdapter adapter, View view, int position) {
        // Static, so it relies only on the adapter passed by the click callback; a null item ends
        // the click without navigating.
        WorkInfo inviteBean = (WorkInfo) adapter
                .getItem(position);
        if (inviteBean == null) return;

        ARouter.getInstance().build("/core/WorkDetailActivity")
                .withInt("id", inviteBean.getWork_id())
                .navigation();
    }

    /**
     * 根据workId查找位置
     *
     * @param workId 作品ID
     * @return 位置索引, 未找到返回-1
     */
    public final int findWorkPosition(int workId) {
        // Returns the first matching index. -1 covers a missing adapter, an empty list, the id -1
        // and no match, and every caller checks for -1 before using the index.
        if (adapter == null || adapter.getItems().isEmpty()) {
            return -1;
        }
        if (workId == -1) return -1;

        List<WorkInfo> works = adapter.getItems();
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).getWork_id() == workId) {
                return i;
            }
        }

        return -1;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof WorkDeletedEvent) {
            int workId = ((WorkDeletedEvent) event).getValue();
            int position = findWorkPosition(workId);
            if (position != -1) {
                adapter.removeAt(position);
            }
        } else if (event instanceof CommentCountEvent) {
            CommentCountEvent commentCountEvent = (CommentCountEvent) event;
            int workId = commentCountEvent.getWorkId();
            int commentNum = commentCountEvent.getCount();
            int position = findWorkPosition(workId);
            if (position != -1) {
                adapter.getItems().get(position).setCommentNum(commentNum);
                Bundle bundle = new Bundle();
                bundle.putInt("commentNum", commentNum);
                adapter.notifyItemChanged(position, bundle);
            }
        } else if (event instanceof ExtentInfo) {
            ExtentInfo extentInfo = (ExtentInfo) event;
            // In this event, end carries the work id and start carries the look count.
            int workId = extentInfo.getEnd();
            int lookNum = extentInfo.getStart();
            int position = findWorkPosition(workId);
            if (position != -1) {
                WorkInfo work = adapter.getItem(position);
                if (work != null) {
                    work.setLookNum(lookNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("lookNum", lookNum);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof LikeCountEvent) {
            LikeCountEvent likeCountEvent = (LikeCountEvent) event;
            int workId = likeCountEvent.getWorkId();
            int likeNum = likeCountEvent.getCount();
            int position = findWorkPosition(workId);
            if (position != -1) {
                WorkInfo work = adapter.getItem(position);
                if (work != null) {
                    work.setLikeNum(likeNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("likeNum", likeNum);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof BlackListChangeEvent) {
            BlackListChangeEvent blackListChangeEvent = (BlackListChangeEvent) event;
            String userId = blackListChangeEvent.getUserId();
            // Type 1 removes the user's works locally; any other type resets to page 1 and reloads
            // from the server.
            if (blackListChangeEvent.getType() == 1) {
                removeWorksByUser(userId);
            } else {
                page = 1;
                loadWorks();
            }
        } else if (event instanceof InfoBean) {
            updateUserInfo((InfoBean) event);
        } else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent networkStateEvent = (NetworkExceptionEvent) event;
            // Only state 2 is forwarded, which hides the no-network view and reloads page 1.
            if (networkStateEvent.getState() == 2) {
                onNetworkStateChanged(networkStateEvent.getType(), networkStateEvent.getState());
            }
        }
    }

    /**
     * 重新加载作品列表
     *
     * @param action 动作
     */
    private void onReloadRequested(Integer action) {
        // Only 1 triggers a reload. A successful page-1 load sets the value to 2, which this
        // observer ignores, so a later 1 requests again.
        if (action == 1) {
            page = 1;
            loadWorks();
        }
    }

    /**
     * 更新用户信息
     *
     * @param infoBean 用户信息
     */
    public final void updateUserInfo(InfoBean infoBean) {
        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }
        if (infoBean == null) return;

        // Each row whose uid equals the event's summary is patched. A field changes only when the
        // event's value is non-empty, and the row is notified even if the bundle ends up empty.
        List<WorkInfo> works = adapter.getItems();
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).getUid().equals(infoBean.getSummary())) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(infoBean.getPoet())) {
                    works.get(i).setUserNickName(infoBean.getPoet());
                    bundle.putString("userNickName", infoBean.getPoet());
                }

                if (!TextUtils.isEmpty(infoBean.getCategory())) {
                    works.get(i).setUserAvatar(infoBean.getCategory());
                    bundle.putString("userAvatar", infoBean.getCategory());
                }

                adapter.notifyItemChanged(i, bundle);
            }
        }
    }

    public final void onNetworkStateChanged(int type, int state) {
        // 无网络时展示无网络状态
        if (state == 0) {
            // The retry listener reloads only when the device is connected.
            showNoNet(binding.badNetworkView, onRetryClickListener);
        } else if (state == 2) {
            // 网络恢复时重新加载作品列表
            hideNoNet();
            page = 1;
            loadWorks();
        }
    }

    /**
     * 移除指定用户的作品
     *
     * @param userId 用户ID
     */
    public final void removeWorksByUser(String userId) {
        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }

        // An empty or null id matches no row, so the method returns before scanning.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        List<WorkInfo> works = adapter.getItems();
        // 倒序遍历, 删除后不会跳过相邻的作品
        for (int i = works.size() - 1; i >= 0; i--) {
            if (works.get(i).getUid().equals(userId)) {
                adapter.removeAt(i);
            }
        }
    }

    // ------------------------------------------------------------------------
    // 事件处理
    // ------------------------------------------------------------------------

    /**
     * 加载更多
     */
    public final OnLoadMoreListener onRefreshListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout loadMoreLayout) {
            // With totalCount 40 on page 2, 40 > 30, so page 3 is requested. On page 3, 40 > 45
            // fails and the footer shows no more data.
            if (totalCount > page * pageSize) {
                page++;
                loadWorks();
            } else {
                loadMoreLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final BaseQuickAdapter.OnItemChildClickListener<WorkInfo> onItemClickListener = (adapter, view, position) -> openHomePage(adapter,
            view,
            position);

    public final BaseQuickAdapter.OnItemClickListener<WorkInfo> onItemChildClickListener = WorkListFragment::openWorkDetail;

    public final View.OnClickListener onRetryClickListener = v -> onRetryClick(v);

    /**
     * Reloads the current page without resetting it to 1.
     */
    private void onRetryClick(View view) {
        if (NetWorkTool.isNetworkConnected(requireContext())) {
            loadWorks();
        }
    }

    /**
     * 打开用户主页
     */
    private void openHomePage(BaseQuickAdapter adapter, View view,
                              int position) {
        WorkInfo inviteBean = (WorkInfo) adapter
                .getItem
                        (position);
        if (inviteBean == null) return;

        // Only the avatar view navigates. FLAG_ACTIVITY_CLEAR_TOP closes activities above an
        // existing home page in the task instead of stacking another one.
        if (view.getId() == R.id.iv_avatar) {
            ARouter.getInstance().build("/mine/HomePageActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("share_avatar", inviteBean.getUserAvatar())
                    .withString("userId", inviteBean.getUid())
                    .navigation(requireContext());
        }
    }

    // ------------------------------------------------------------------------
    // 网络请求
    // ------------------------------------------------------------------------

    /**
     * 加载作品列表
     */
    public final void loadWorks() {
        // Runs the request on the io scheduler and delivers results on the main thread.
        // bindUntilEvent disposes it at DESTROY_VIEW, so no callback touches binding after the
        // view is gone.
        HttpClient.createService(PoemService.class)
                .queryHotWorkByTopicId(topicId,
                        page,
                        pageSize)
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
                    public void onFailure(int code, String message) {
                        // Rolls back the page advanced by onLoadMore, so the next load-more asks
                        // for the same page again.
                        if (page > 1) {
                            page--;
                        }
                        Logger.error(TAG, "requestCollectionList onFailure: " + message);
                        // Code 204 is treated as an empty topic and shows the no-data view; any
                        // other failure shows the error view.
                        if (code == 204) {
                            showLoadNoData(binding.noDataView, "该话题还没关联任何作品");
                        } else {
                            showLoadError(binding.dataErrorView,"");
                        }
                        // Ends whichever indicator is running with a failure state, so its spinner
                        // stops.
                        if (binding.layoutRefresh.refreshLayout.isRefreshing()) {
                            binding.layoutRefresh.refreshLayout.finishRefresh(false);
                        }
                        if (binding.layoutRefresh.refreshLayout.isLoading()) {
                            binding.layoutRefresh.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onSuccess(WorkListBean response) {
                        super.onSuccess(response);
                        hideLoadError();
                        hideLoadNoData();
                        hideNoNet();
                        Logger.info(TAG, response.toString());

                        // totalCount is refreshed on every success, so onLoadMore's check uses the
                        // latest total.
                        totalCount = response.getData().getTotal();
                        if (page == 1) {
                            adapter.submitList(response.getData().getWorks());
                            viewModel.setSecondValue(2);
                        } else {
                            // If the list already holds totalCount items, this page is dropped and
                            // the footer switches to no more data. With a total of 20 and 15
                            // shown, 15 differs from 20, so the 5 new works are appended.
                            if (adapter.getItems().size() == totalCount) {
                                binding.layoutRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(response.getData().getWorks());
                                binding.layoutRefresh.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 创建实例
     */
    public static WorkListFragment newInstance(int topicId) {
        // The id travels in the arguments so it survives the system recreating the fragment, and
        // initListeners reads it back.
        WorkListFragment fragment = new WorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TopicId", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
