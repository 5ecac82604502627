/*
 * Lists one user's works in pages of 15 with pull-to-refresh and load-more, and hides the list
 * when the user info is flagged as blacklisted or its state is not 0. User info from the
 * activity-scoped UserInfoViewModel sets userId and both flags, then calls autoRefresh. Its
 * listener resets page to 1 and calls loadWorks, while load-more raises page as long as totalCount
 * is larger than what the loaded pages can hold. Page 1 replaces the list and later pages are
 * appended. EventBus events keep deletions, comment, like and view counts, and the blacklist flag
 * in step with other screens.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.poem.data.bean.HomePageUserInfo;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentWorkBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserWorksFragment extends BasePermissionFragment {

    /**
     * Assigned in onCreateView and set to null in onDestroyView, so code that runs between those
     * two calls may use it.
     */
    public MineFragmentWorkBinding binding;
    public WorkListAdapter workAdapter;
    public UserInfoViewModel userInfoViewModel;
    public ImageWatcherHelper imageWatcher;

    /**
     * Sent as-is to showUserWorks. It is compared with getUserId() to tell the viewer's own
     * profile from another user's.
     */
    public String userId;
    public boolean isNormalState = true; //账号状态是否正常
    public boolean isBlacklisted = false; //自己拉黑用户
    /**
     * A 1-based page index. It is set to 1 by reloadFirstPage, raised by load-more and lowered
     * again when a later page fails.
     */
    public int page = 1;
    /**
     * Used both as the request size and as the per-page factor in the load-more check.
     */
    public final int PAGE_SIZE = 15;

    // 维护总作品数，用于判断是否还有更多数据
    public int totalCount;

    /**
     * While the image viewer is showing this returns true without asking the base class.
     */
    @Override
    public boolean isReady() {
        if (imageWatcher != null && imageWatcher.isShowing()) {
            return true;
        }
        return super.isReady();
    }

    public static Fragment newInstance() {
        return new UserWorksFragment();
    }

    /**
     * Must run after binding is inflated. The observer comes last because applyUserInfo needs
     * workAdapter and the refresh listener already in place.
     */
    public final void setupViews() {
        // Scoped to the activity, so this fragment reads the same instance as anything else in
        // that activity that asks for it.
        userInfoViewModel = new ViewModelProvider(requireActivity()).get(UserInfoViewModel.class);
        workAdapter = new WorkListAdapter(requireContext());
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setAdapter(workAdapter);
        // The translucent top equals the status bar height, so the viewer's content starts below
        // the status bar.
        imageWatcher = ImageWatcherHelper.create(requireActivity(), new ImageWatcherConfig())
                .setTranslucentTop(DeviceUtils.getStatusBarHeight(requireContext()))
                .setErrorImage(R.drawable.ic_picture_error);
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        workAdapter.setOnItemClickListener(itemClickListener);
        // The view lifecycle owner removes this observer when the view is destroyed, before
        // binding becomes null.
        userInfoViewModel.getUserInfo().observe(getViewLifecycleOwner(), this::applyUserInfo);
    }

    /**
     * Runs on every user info update. For example, hasPullBlack 1 or state 1 clears the list and
     * disables refresh, while hasPullBlack 0 with state 0 enables refresh and triggers a load.
     */
    private void applyUserInfo(HomePageUserInfo.DataBean data){
        isBlacklisted = data.getHasPullBlack() != 0; //@是否拉黑
        isNormalState = data.getState() == 0; //是否封号
        // Must be set before autoRefresh below, because the load that follows sends userId.
        userId = data.getUid();
        if (isBlacklisted || !isNormalState) {
            workAdapter.submitList(null);
            binding.layoutRecycler.refreshLayout.setEnabled(false);
            showLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.forbid_info));
        } else {
            hideLoadNoData();
            binding.layoutRecycler.refreshLayout.setEnabled(true);
            binding.layoutRecycler.refreshLayout.autoRefresh();
        }
    }

    /**
     * Shared by pull-to-refresh and by every autoRefresh call in this class.
     */
    public final OnRefreshListener refreshListener = this::reloadFirstPage;

    /**
     * Resetting to page 1 makes onSuccess replace the list instead of appending to it.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        loadWorks();
    }

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With totalCount 40, page 2 gives 40 > 30 and loads page 3. Page 3 gives 40 > 45,
            // which is false, so loading ends.
            if (totalCount > page * PAGE_SIZE) {
                // Raised before the request because loadWorks reads page while building it.
                page++;
                loadWorks();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<WorkInfo> itemClickListener = (adapter, view, position) -> openWorkDetail(adapter, view, position);

    /**
     * Static and driven only by the adapter and position. A position with no item does nothing;
     * otherwise the work id is passed under "id".
     */
    public static void openWorkDetail(BaseQuickAdapter adapter, View view, int position) {
        WorkInfo item = (WorkInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        ARouter.getInstance()
                .build("/core/WorkDetailActivity")
                .withInt("id", item.getWork_id())
                .navigation();
    }

    /**
     * The type argument is not used. Only state 2 hides the no-network view and starts a refresh.
     */
    public final void refreshOnStateChange(int type,int state) {
        if (state == 2) {
            hideNoNet();
            binding.layoutRecycler.refreshLayout.autoRefresh();
        }
    }

    /**
     * Repeats the block check so that load-more or an event-driven refresh sends no request while
     * the user is blocked.
     */
    public final void loadWorks() {
        if (isBlacklisted || !isNormalState) {
            workAdapter.submitList(null);
            binding.layoutRecycler.refreshLayout.setEnabled(false);
            showLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.forbid_info));
            return;
        }
        // Subscriptions are disposed when the view is destroyed, so no callback touches binding
        // after it becomes null.
        HttpClient.create(PoemService.class)
                .showUserWorks(userId, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<WorkListBean>() {
                    @Override
                    public void onSuccess(WorkListBean result) {
                        super.onSuccess(result);
                        hideLoadNoData();
                        hideLoadError();
                        // 更新总数
                        totalCount = result.getData().getTotal();
                        LogUtil.d("DynamicFragment", result.toString());
                        // Page 1 replaces the whole list and ends the pull-to-refresh animation.
                        if (page == 1) {
                            workAdapter.submitList(result.getData().getWorks());
                            binding.layoutRecycler.refreshLayout.finishRefresh();
                        } else {
                            // 判断是否还有更多数据
                            if (workAdapter.getItemCount() == totalCount) {
                                binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                workAdapter.addAll(result.getData().getWorks());
                                binding.layoutRecycler.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Undoes the increment from load-more, so that after page 3 fails the next
                        // attempt asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // Ends whichever animation is running with the failed state. Both checks
                        // are needed because the error may come from either gesture.
                        if (binding.layoutRecycler.refreshLayout.isRefreshing()) {
                            binding.layoutRecycler.refreshLayout.finishRefresh(false);
                        }
                        if (binding.layoutRecycler.refreshLayout.isLoading()) {
                            binding.layoutRecycler.refreshLayout.finishLoadMore(false);
                        }
                        // 204 is shown as an empty result, and the text depends on whether userId
                        // is the logged-in user's id.
                        if (code == 204) {
                            if (Objects.equals(userId, getUserId())) {
                                showLoadNoData(binding.layoutViewStub.noDataView, "您还未发表任何作品");
                            } else {
                                showLoadNoData(binding.layoutViewStub.noDataView, "TA什么作品都没有");
                            }
                        } else if (code == 10012) {
                            workAdapter.submitList(null);
                            binding.layoutRecycler.refreshLayout.setEnabled(false);
                            showLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.forbid_info));
                        } else {
                            showLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        LogUtil.e("DynamicFragment", "showHomeWorks onFailure: " + message);
                    }
                });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent value) {
        super.onMessageEvent(value);
        if (value instanceof WorkDeletedEvent) {
            // The event's single int is used as the work id.
            int position = findWorkPosition(((WorkDeletedEvent) value).getValue());
            if (position != -1) {
                workAdapter.removeAt(position);
            }
        } else if (value instanceof CommentCountEvent) {
            CommentCountEvent event = (CommentCountEvent) value;
            int workId = event.getWorkId();
            int commentNum = event.getCount();
            int position = findWorkPosition(workId);
            if (position != -1) {
                WorkInfo work = workAdapter.getItem(position);
                if (work != null) {
                    work.setCommentNum(commentNum);
                    // The bundle carries only the changed count and is passed to notifyItemChanged
                    // as a payload.
                    Bundle payloads = new Bundle();
                    payloads.putInt("commentNum", commentNum);
                    workAdapter.notifyItemChanged(position, payloads);
                }
            }
        } else if (value instanceof LikeCountEvent) {
            LikeCountEvent event = (LikeCountEvent) value;
            int workId = event.getWorkId();
            int likeNum = event.getCount();
            int position = findWorkPosition(workId);
            if (position != -1) {
                WorkInfo work = workAdapter.getItem(position);
                if (work != null) {
                    work.setLikeNum(likeNum);
                    Bundle payloads = new Bundle();
                    payloads.putInt("likeNum", likeNum);
                    workAdapter.notifyItemChanged(position, payloads);
                }
            }
        } else if (value instanceof ExtentInfo) {
            // For ExtentInfo, end carries the work id and start carries the view count.
            ExtentInfo event = (ExtentInfo) value;
            int workId = event.getEnd();
            int lookNum = event.getStart();
            int position = findWorkPosition(workId);
            if (position != -1) {
                WorkInfo work = workAdapter.getItem(position);
                if (work != null) {
                    work.setLookNum(lookNum);
                    Bundle payloads = new Bundle();
                    payloads.putInt("lookNum", lookNum);
                    workAdapter.notifyItemChanged(position, payloads);
                }
            }
        } else if (value instanceof BlackListChangeEvent) {
            BlackListChangeEvent event = (BlackListChangeEvent) value;
            // Type 1 blocks. Any other type clears the flag and reloads, but loadWorks still shows
            // the notice when the state is not 0.
            if (event.getType() == 1) {
                isBlacklisted = true;
                workAdapter.submitList(null);
                binding.layoutRecycler.refreshLayout.setEnabled(false);
                showLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.forbid_info));
            } else {
                isBlacklisted = false;
                binding.layoutRecycler.refreshLayout.setEnabled(true);
                binding.layoutRecycler.refreshLayout.autoRefresh();
            }
        } else if (value instanceof InfoBean) {
            // 此事件在本页面不做处理
        } else if (value instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent event = (NetworkExceptionEvent) value;
            if (event.getState() == 2) {
                refreshOnStateChange(event.getType(), event.getState());
            }
        } else if (value instanceof LoginStateEvent) {
            LoginStateEvent message = (LoginStateEvent) value;
            // Value 0 only scrolls the viewer's own profile back to the top. It does not reload.
            if (message.getValue() == 0) {
                if (Objects.equals(userId, getUserId())) {
                    binding.layoutRecycler.recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Returns the first index whose work id matches. It returns -1 when there is no adapter, the
     * list is empty, workId is -1, or nothing matches.
     */
    public final int findWorkPosition(int workId) {
        if (workAdapter == null || workAdapter.getItemCount() == 0 || workId == -1) {
            return -1;
        }
        List<WorkInfo> works = workAdapter.getItems();
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).getWork_id() == workId) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupViews must follow the inflate because it reads binding right away.
        binding = MineFragmentWorkBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null so the view hierarchy is not kept after the view is destroyed. Later callers
        // must expect null.
        binding = null;
    }
}
