/*
 * Shows a paged list of works fetched 15 at a time through queryAttentionWorks, rendered by a
 * WorkAdapter inside a pull-to-refresh layout. Pulling down resets page to 1 and replaces the
 * list. Load-more advances page only while totalCount exceeds the rows already covered, and
 * loadData's observer replaces or appends depending on page. The first load waits for
 * onFirstVisible and runs only when logged in. A 204 error resets the paging state and shows a
 * lazily inflated empty view. EventBus messages trigger refreshes, remove a deleted work, or patch
 * author names and avatars in place.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreFragmentAttentionBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/core/AttentionFragment", group = "core")
public class AttentionWorksFragment extends BasePermissionFragment {

    // 初始页码为1，初始pageSize为15
    private int page = 1;
    /**
     * page is 1-based and is shared by the refresh, load-more and loadData paths. loadData always
     * requests the current page, so callers set page before calling it. totalCount holds the
     * server's total from the last successful response.
     */
    private final int pageSize = 15;
    // 数据总条数
    private int totalCount;

    private CoreFragmentAttentionBinding binding;
    private WorkAdapter adapter;
    /**
     * Stays null until showEmptyView first inflates the stub, and is reused after that.
     */
    private View emptyView;

    public static AttentionWorksFragment newInstance() {
        return new AttentionWorksFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // root itself.
        binding = CoreFragmentAttentionBinding.inflate(inflater, container, false);
        initRecyclerView();
        bindListeners();
        return binding.getRoot();
    }

    /**
     * 初始化RecyclerView相关操作
     */
    private void initRecyclerView() {
        // The adapter must exist before bindListeners runs, because that method registers click
        // listeners on it.
        adapter = new WorkAdapter(requireContext());
        binding.layoutRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.layoutRecyclerView.recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        binding.layoutRecyclerView.refreshLayout.setOnRefreshListener(this::onRefresh);
        // 加载更多数据监听
        binding.layoutRecyclerView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Loads the next page only while rows remain. With totalCount 40, page 2 passes
            // because 40 > 30, so page becomes 3; at page 3, 40 > 45 fails and the footer shows no
            // more data.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 通过当前页码和pageSize判断是否还有更多数据
                if (totalCount > page * pageSize) {
                    page++;
                    loadData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // The listener fields are initialized when the fragment is constructed, so they already
        // exist here. Taps on the avatar view go to onAvatarClick, and taps elsewhere on the row
        // go to openWorkDetail.
        adapter.addOnItemChildClickListener(R.id.iv_avatar, itemClickListener);
        adapter.setOnItemClickListener(childClickListener);
    }

    /* ================================ 点击事件 [Start] =================================== */

    private final BaseQuickAdapter.OnItemChildClickListener<WorkInfo> itemClickListener = (adapter, view, position) -> onAvatarClick(adapter, view, position);

    /**
     * 显示诗的详情
     */
    private final BaseQuickAdapter.OnItemClickListener<WorkInfo> childClickListener = (adapter, view, position) -> openWorkDetail(adapter, view, position);

    /* ================================ 点击事件 [End] =================================== */

    private static void openWorkDetail(BaseQuickAdapter<WorkInfo, ?> adapter, View view, int position) {
        // Returns early when the adapter has no item at that position. Otherwise it opens the
        // detail route with the work's id.
        WorkInfo workInfo = adapter.getItem(position);
        if (workInfo == null) return;
        ARouter.getInstance().build("/core/WorkDetailActivity")
                .withInt("id", workInfo.getWork_id())
                .navigation();
    }

    /**
     * 点击头像
     */
    private void onAvatarClick(BaseQuickAdapter<WorkInfo, ?> adapter, View view, int position) {
        // Opens the author's home page, passing the avatar and uid. It re-checks the view id
        // because the handler receives whichever child view was clicked.
        WorkInfo workInfo = adapter.getItem(position);
        if (workInfo == null) return;
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            ARouter.getInstance().build("/mine/HomePageActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("share_avatar", workInfo.getUserAvatar())
                    .withString("userId", workInfo.getUid())
                    .navigation(requireContext());
        }
    }

    /**
     * 下拉刷新数据
     */
    private void onRefresh(RefreshLayout header) {
        // A refresh always restarts from page 1, and onSuccess then replaces the adapter list
        // instead of appending to it.
        page = 1;
        loadData();
    }

    /**
     * 显示空布局
     */
    private void showEmptyView() {
        // Inflates the stub only on the first call and caches the result, so later calls just make
        // it visible again. The button sends logged-out users to login and all other users to the
        // recommendation screen.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView = binding.noAttention.inflate();
        emptyView.findViewById(R.id.bt_noData).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                ARouter.getInstance().build("/mine/AttentionRecommendActivity").navigation();
            }
        });
    }

    /**
     * 隐藏空布局
     */
    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The first fetch is deferred until the fragment is first shown. Logged-out users get a login
     * prompt instead of a request.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (isLoggedIn()) {
            showTip(binding.layoutViewStub.loadingView);
            loadData();
        } else {
            showLoadNoData(binding.layoutViewStub.noDataView, "请先登录账号");
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Runs the request on the io scheduler and delivers results on the main thread, where the
        // views can be touched. bindUntilEvent ends the subscription when the view is destroyed,
        // so late results do not reach an outdated binding.
        HttpClient.create(PoemService.class)
                .queryAttentionWorks(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<WorkListBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Clears any loading tip or no-data view before the request proceeds.
                        hideTip();
                        hideLoadNoData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Stops whichever indicator is running and marks it failed. Each is
                        // stopped only if it is active, because either a refresh or a load-more
                        // may have started this request.
                        if (binding.layoutRecyclerView.refreshLayout.isRefreshing()) {
                            binding.layoutRecyclerView.refreshLayout.finishRefresh(false);
                        }
                        if (binding.layoutRecyclerView.refreshLayout.isLoading()) {
                            binding.layoutRecyclerView.refreshLayout.finishLoadMore(false);
                        }
                        // Code 204 is treated as an empty result rather than an error. It resets
                        // paging, clears the list and shows the empty view.
                        if (code == 204) {
                            showEmptyView();
                            page = 1;
                            totalCount = 0;
                            adapter.submitList(null);
                            return;
                        }
                        // Undoes the page++ done by load-more, so the next load-more asks for the
                        // same page again. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(WorkListBean workListBean) {
                        super.onSuccess(workListBean);
                        Logger.info("AttentionFragment", workListBean.toString());
                        hideEmptyView();
                        // Stores the server total so later load-more checks compare against it.
                        totalCount = workListBean.getData().getTotal();
                        // Page 1 replaces the whole list and ends the refresh. Later pages are
                        // appended unless the list already holds totalCount rows, in which case
                        // the footer switches to no more data.
                        if (page == 1) {
                            adapter.submitList(workListBean.getData().getWorks());
                            binding.layoutRecyclerView.refreshLayout.finishRefresh();
                        } else {
                            if (adapter.getItems().size() == totalCount) {
                                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(workListBean.getData().getWorks());
                                binding.layoutRecyclerView.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because every branch touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // TextRangePair, BlackListChangeEvent and a LoginStateEvent with value 0 each trigger
        // autoRefresh, which reloads from page 1 through onRefresh.
        if (event instanceof TextRangePair) /* 重新加载数据 */ {
            binding.layoutRecyclerView.refreshLayout.autoRefresh();
        } else if (event instanceof WorkDeletedEvent) /* 移除列表中对应的作品 */ {
            // Removes the row whose work_id matches the event value. Nothing happens when no row
            // matches.
            int value = ((WorkDeletedEvent) event).getValue();
            int position = findPositionByWorkId(value);
            if (position != -1) {
                adapter.removeAt(position);
            }
        } else if (event instanceof BlackListChangeEvent) /* 刷新数据列表 */ {
            binding.layoutRecyclerView.refreshLayout.autoRefresh();
        } else if (event instanceof InfoBean) /* 用户信息发生修改 */ {
            InfoBean infoBean = (InfoBean) event;
            updateUserInfo(infoBean);
        } else if (event instanceof NetworkExceptionEvent) /* 加载状态改变 */ {
            NetworkExceptionEvent stateChangeEvent = (NetworkExceptionEvent) event;
            // Only state 2 is forwarded; onLoadStateChanged checks the state again before acting.
            if (stateChangeEvent.getState() == 2) {
                onLoadStateChanged(stateChangeEvent.getType(), stateChangeEvent.getState());
            }
        } else if (event instanceof LoginStateEvent) /* 值为0时重新加载数据 */ {
            int value = ((LoginStateEvent) event).getValue();
            if (value == 0) {
                binding.layoutRecyclerView.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 处理加载状态改变
     */
    private void onLoadStateChanged(int type, int state) {
        // Refreshes only when the list is empty, so rows already on screen are not reloaded.
        if (state == 2) {
            if (adapter.getItems().isEmpty()) {
                binding.layoutRecyclerView.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 查找对应位置
     */
    private int findPositionByWorkId(int workId) {
        // Does a linear scan by work_id and returns -1 when the adapter is missing, the list is
        // empty, workId is -1, or no row matches.
        if (adapter == null || adapter.getItems().isEmpty() || workId == -1) {
            return -1;
        }
        final List<WorkInfo> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getWork_id() == workId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(InfoBean infoBean) {
        // Does nothing when there is no adapter, no rows, or no event.
        if (adapter == null || adapter.getItems().isEmpty() || infoBean == null) return;
        final List<WorkInfo> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            // Matches rows whose uid equals the event's summary and updates every matching row,
            // not only the first. Only non-empty fields are copied.
            if (Objects.equals(items.get(i).getUid(), infoBean.getSummary())) {
                Bundle payload = new Bundle();
                if (!TextUtils.isEmpty(infoBean.getPoet())) {
                    items.get(i).setUserNickName(infoBean.getPoet());
                    payload.putString("userNickName", infoBean.getPoet());
                }
                if (!TextUtils.isEmpty(infoBean.getCategory())) {
                    items.get(i).setUserAvatar(infoBean.getCategory());
                    payload.putString("userAvatar", infoBean.getCategory());
                }
                // Sends the changed fields as a Bundle payload so the adapter can do a partial
                // rebind. When both fields are empty the payload is an empty Bundle.
                adapter.notifyItemChanged(i, payload);
            }
        }
    }
}
