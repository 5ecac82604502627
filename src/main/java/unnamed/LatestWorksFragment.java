/*
 * Shows a paged list of works of style 101 fetched from a remote service, with pull-to-refresh and
 * load-more. onCreateView inflates the binding, creates the adapter and wires listeners, and
 * onFirstVisible shows the loading view and requests the first page. The page counter is shared
 * state: refresh resets it to 1, load-more raises it while total exceeds what was requested, and a
 * failed later page rolls it back. Event-bus events update single items in place through
 * findPositionByWorkId with partial-payload bundles, or trigger a reload. Item and avatar clicks
 * navigate through ARouter.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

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

import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品类型列表
 */
@Route(group = "core", path = "/core/WorkTypeFragment")
public class LatestWorksFragment extends BasePermissionFragment {

    /**
     * Set in onCreateView; the listeners, load callbacks and event handlers all reach views
     * through it.
     */
    public CoreFragmentWorkTypeBinding binding;
    /**
     * Created in initRecyclerView, which must run before bindListeners registers click listeners
     * on it.
     */
    public WorkAdapter adapter;

    /**
     * 1-based page of the most recent request.
     */
    public int page = 1;
    public final int pageSize = 15;
    /**
     * Total count reported by the last successful response; load-more compares it with the pages
     * already requested.
     */
    public int total;

    public final BaseQuickAdapter.OnItemChildClickListener<WorkInfo> avatarClickListener = (adapter, view, position) -> onAvatarClick(adapter, view, position);

    public final BaseQuickAdapter.OnItemClickListener<WorkInfo> itemClickListener = (adapter, view, position) -> onItemClick(adapter, view, position);

    public final OnRefreshListener refreshListener = refreshLayout -> onRefresh(refreshLayout);

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example: total 40 and page 2 gives 40 > 30, so page 3 is requested; at page 3, 40 >
            // 45 fails and the footer shows no more data.
            if (total > page * pageSize) {
                page++;
                loadData();
            } else {
                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    private void onAvatarClick(BaseQuickAdapter adapter, View view, int position) {
        WorkInfo item = (WorkInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Only the avatar child view navigates; the avatar and uid are passed to the home page
        // with CLEAR_TOP set.
        if (view.getId() == R.id.iv_avatar) {
            ARouter.getInstance().build("/mine/HomePageActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("share_avatar", item.getUserAvatar())
                    .withString("userId", item.getUid())
                    .navigation(requireContext());
        }
    }

    /**
     * Resetting to page 1 makes the success callback replace the list instead of appending to it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * Static because it needs only the adapter item; the work id is passed as the detail screen's
     * id extra.
     */
    public static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkInfo item = (WorkInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        ARouter.getInstance().build("/core/WorkDetailActivity")
                .withInt("id", item.getWork_id())
                .navigation();
    }

    public final void loadData() {
        // Requests the current page of 15 items on the io scheduler and handles the result on the
        // main thread; bindUntilEvent disposes the subscription when the view is destroyed, so
        // results arriving later are not delivered.
        HttpClient.create(PoemService.class).queryWorkByStyle(101, page, pageSize).subscribeOn(Schedulers.io())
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
                        // Undoes the increment made by load-more so the same page is requested
                        // next time; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Code 204 shows the empty view and any other failure the error view;
                        // whichever loading state is active is then closed as failed so its
                        // indicator stops.
                        if (code == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            showLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        if (binding.layoutRecyclerView.refreshLayout.isLoading()) {
                            binding.layoutRecyclerView.refreshLayout.finishLoadMore(false);
                        }

                        if (binding.layoutRecyclerView.refreshLayout.isRefreshing()) {
                            binding.layoutRecyclerView.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onSuccess(WorkListBean data) {
                        super.onSuccess(data);
                        hideTip();
                        hideLoadError();
                        hideLoadNoData();

                        total = data.getData().getTotal();
                        // The first page replaces the list and ends the refresh; later pages are
                        // appended and end the load-more.
                        if (page == 1) {
                            adapter.submitList(data.getData().getWorks());
                            binding.layoutRecyclerView.refreshLayout.finishRefresh();
                        } else {
                            // Example: with total 30 and 30 items already shown, the new page is
                            // not added and the footer is marked as having no more data.
                            if (adapter.getItems().size() == total) {
                                binding.layoutRecyclerView.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(data.getData().getWorks());
                                binding.layoutRecyclerView.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // The loading view is shown only here and for a zero LoginStateEvent. Later loads rely on
        // the refresh layout's own indicators.
        showTip(binding.layoutViewStub.loadingView);
        loadData();
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        adapter = new WorkAdapter(requireContext());
        // A vertical linear layout, one work per row.
        binding.layoutRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.layoutRecyclerView.recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定监听器
     */
    public final void bindListeners() {
        // Uses the adapter built by initRecyclerView, so onCreateView calls that first.
        binding.layoutRecyclerView.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecyclerView.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.addOnItemChildClickListener(R.id.iv_avatar, avatarClickListener);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 更新用户信息
     */
    public final void updateUserInfo(InfoBean event) {
        // Does nothing before the adapter exists, on an empty list or a null event.
        if (adapter == null || adapter.getItems().isEmpty() || event == null) {
            return;
        }
        List<WorkInfo> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            // Matches by uid equal to the event's summary and updates every matching item, not
            // only the first; nickname and avatar are applied only when non-empty, and the bundle
            // carries just the changed fields as a partial payload for rebinding.
            if (list.get(i).getUid().equals(event.getSummary())) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(event.getPoet())) {
                    list.get(i).setUserNickName(event.getPoet());
                    bundle.putString("userNickName", event.getPoet());
                }
                if (!TextUtils.isEmpty(event.getCategory())) {
                    list.get(i).setUserAvatar(event.getCategory());
                    bundle.putString("userAvatar", event.getCategory());
                }
                adapter.notifyItemChanged(i, bundle);
            }
        }
    }

    /**
     * 根据作品id查找列表中的位置
     *
     * @param workId 作品id
     * @return 返回对应列表位置，未找到时返回-1
     */
    public final int findPositionByWorkId(int workId) {
        // Returns -1 before the adapter exists, on an empty list, or when given -1, which is also
        // the not-found result.
        if (adapter == null || adapter.getItems().isEmpty() || workId == -1) {
            return -1;
        }
        List<WorkInfo> list = adapter.getItems();
        // Linear search that returns the first index whose work id matches.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWork_id() == workId) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must exist before the adapter and listeners are set up on its views.
        binding = CoreFragmentWorkTypeBinding.inflate(inflater, container, false);
        initRecyclerView();
        bindListeners();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // A deleted work is removed only if it is in the list; other works are left as they are.
        if (event instanceof WorkDeletedEvent) {
            int workId = ((WorkDeletedEvent) event).getValue();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                adapter.removeAt(position);
            }
        } else if (event instanceof LikeCountEvent) {
            // Each count event finds the item by work id, stores the new count and notifies with a
            // one-key bundle so only that field is rebound; works not in the list are ignored.
            int workId = ((LikeCountEvent) event).getWorkId();
            int num = ((LikeCountEvent) event).getCount();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                WorkInfo workInfo = adapter.getItem(position);
                if (workInfo != null) {
                    workInfo.setLikeNum(num);
                    Bundle bundle = new Bundle();
                    bundle.putInt("likeNum", num);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof CommentCountEvent) {
            int workId = ((CommentCountEvent) event).getWorkId();
            int num = ((CommentCountEvent) event).getCount();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                WorkInfo workInfo = adapter.getItem(position);
                if (workInfo != null) {
                    workInfo.setCommentNum(num);
                    Bundle bundle = new Bundle();
                    bundle.putInt("commentNum", num);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof ExtentInfo) {
            // For ExtentInfo, the end field carries the work id and the start field the view
            // count.
            int workId = ((ExtentInfo) event).getEnd();
            int num = ((ExtentInfo) event).getStart();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                WorkInfo workInfo = adapter.getItem(position);
                if (workInfo != null) {
                    workInfo.setLookNum(num);
                    Bundle bundle = new Bundle();
                    bundle.putInt("lookNum", num);
                    adapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof BlackListChangeEvent) {
            // autoRefresh starts the refresh animation and calls onRefresh, reloading from page 1.
            binding.layoutRecyclerView.refreshLayout.autoRefresh();
        } else if (event instanceof InfoBean) {
            updateUserInfo((InfoBean) event);
        } else if (event instanceof NetworkExceptionEvent) {
            int type = ((NetworkExceptionEvent) event).getType();
            // Only state 2 is handled, and then only when the list is empty.
            if (((NetworkExceptionEvent) event).getState() == 2) {
                refreshIfEmpty(type, ((NetworkExceptionEvent) event).getState());
            }
        } else if (event instanceof LoginStateEvent) {
            // Value 0 restarts from page 1 and shows the loading view again, as on first display.
            if (((LoginStateEvent) event).getValue() == 0) {
                page = 1;
                showTip(binding.layoutViewStub.loadingView);
                loadData();
            }
        }
    }

    /**
     * state==2 且列表为空时进行刷新
     *
     * @param type  类型
     * @param state 状态
     */
    public final void refreshIfEmpty(int type, int state) {
        // Checks state again, so a call with any other state does nothing, and a list that already
        // has items is kept as is.
        if (state == 2 && adapter.getItems().isEmpty()) {
            binding.layoutRecyclerView.refreshLayout.autoRefresh();
        }
    }

    /**
     * Plain factory with no arguments or bundle.
     */
    public static LatestWorksFragment newInstance() {
        return new LatestWorksFragment();
    }
}
