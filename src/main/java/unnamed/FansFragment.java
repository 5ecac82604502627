/*
 * Fragment that shows a paged list of a user's fans. Creating the view inflates the binding, sets
 * up the list, wires the listeners and then auto-refreshes, which leads to reloadFirstPage and the
 * first request. Pull-to-refresh resets pageNum to 1, and load-more advances it only while
 * totalCount exceeds the items requested so far. A page-1 response replaces the list and later
 * pages append to it. A failure rolls pageNum back and shows a no-data or error view. Tapping an
 * item opens a home-page route with that user's id and avatar.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.data.bean.AFUserInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentFansBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import org.greenrobot.eventbus.ThreadMode;

public class FansFragment extends BasePermissionFragment {

    /**
     * Total reported by the last successful response; compared with pageNum * pageSize to decide
     * whether another page exists.
     */
    public int totalCount;

    public MineFragmentFansBinding binding;

    public UserAttentionAdapter adapter;
    /**
     * One-based number of the page last requested; raised before a load-more request and rolled
     * back when it fails.
     */
    public int pageNum = 1;
    public final int pageSize;
    public final OnRefreshListener refreshListener;
    public final OnLoadMoreListener loadMoreListener;
    public final BaseQuickAdapter.OnItemClickListener<AFUserInfo.DataBean.UserBean> itemClickListener;

    public FansFragment() {
        pageSize = 20;
        // A refresh always restarts from page 1.
        refreshListener = this::reloadFirstPage;
        loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout host) {
                // Example with pageSize 20 and totalCount 45: on page 1, 45 > 20 loads page 2; on
                // page 2, 45 > 40 loads page 3; on page 3, 45 > 60 is false, so there is no more
                // data.
                if (totalCount > pageNum * pageSize) {
                    pageNum++;
                    requestFansList();
                } else {
                    host.finishLoadMoreWithNoMoreData();
                }
            }
        };
        itemClickListener = (adapter, view, position) -> {
            final AFUserInfo.DataBean.UserBean userBean = (AFUserInfo.DataBean.UserBean) adapter.getItem(position);
            // A null item is ignored, so the click does nothing.
            if (userBean == null) {
                return;
            }
            ARouter.getInstance().build("/mine/HomePageActivity")
                    .withString("userId", userBean.getUid())
                    .withString("share_avatar", userBean.getUserAvatar())
                    .navigation();
        };
    }

    public static FansFragment newInstance() {
        FansFragment fragment = new FansFragment();
        // Attaches an empty argument Bundle, so getArguments is non-null for fragments made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = MineFragmentFansBinding.inflate(inflater, container, false);
        // Order matters: initRecycler creates the adapter that bindListeners uses, and
        // bindListeners ends with autoRefresh, which starts loading.
        initRecycler();
        bindListeners();
        return binding.getRoot();
    }

    public final void initRecycler() {
        adapter = new UserAttentionAdapter();
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int width = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // Draws a divider between rows in the line color, sized by the one-dp dimension.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(requireContext(), LinearLayout.HORIZONTAL, 1, color, width);
        binding.layoutRecycler.recyclerView.addItemDecoration(itemDecoration);
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
    }

    public final void bindListeners() {
        // 设置下拉刷新的监听事件
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);

        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);
        // autoRefresh fires the refresh listener, so the first page loads as soon as the view is
        // created.
        binding.layoutRecycler.refreshLayout.autoRefresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // The parent handles the event first; here only network events with state 2 are acted on.
        super.onMessageEvent(event);
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent pageStateEvent = (NetworkExceptionEvent) event;
            if (pageStateEvent.getState() == 2) {
                updateEmptyState(pageStateEvent.getType(), pageStateEvent.getState());
            }
        }
    }

    /**
     * 切换到第一页
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        pageNum = 1;
        requestFansList();
    }

    public final void updateEmptyState(int type, int state) {
        // Reloads only while the list is still empty, so rows already shown are kept.
        if (state == 2 && adapter.getItems().isEmpty()) {
            binding.layoutRecycler.refreshLayout.autoRefresh();
        }
    }

    public final void requestFansList() {
        // The request runs on an IO thread and delivers results on the main thread. The
        // subscription is bound to the view's destruction, so callbacks stop touching the binding
        // after that.
        HttpClient.create(PoemService.class).queryUserFans(getUserId(), pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<AFUserInfo>() {
                    @Override
                    public void onSuccess(AFUserInfo userInfo) {
                        super.onSuccess(userInfo);
                        Logger.info("FansFragment", userInfo.toString());
                        hideLoadNoData();
                        hideLoadError();
                        hideNoNet();
                        // totalCount is refreshed from every response before the paging checks
                        // below.
                        totalCount = userInfo.getData().getTotal();
                        if (pageNum == 1) {
                            adapter.submitList(userInfo.getData().getUser());
                            binding.layoutRecycler.refreshLayout.finishRefresh();
                        } else {
                            // If the list already holds totalCount items, the new page is not
                            // appended and load-more is marked as finished.
                            if (adapter.getItems().size() == totalCount) {
                                binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(userInfo.getData().getUser());
                                binding.layoutRecycler.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // Undoes the load-more increment, so the next attempt asks for the same
                        // page again; page 1 stays 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Code 204 shows the no-fans empty view, and any other code shows the
                        // error view.
                        if (code == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "您还没粉丝哦");
                        } else {
                            showLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        Logger.error("FansFragment", "requestFansList onFailure: " + errorMsg);
                        // Only the indicator that is actually running is stopped, and it is marked
                        // as failed.
                        if (binding.layoutRecycler.refreshLayout.isRefreshing()) {
                            binding.layoutRecycler.refreshLayout.finishRefresh(false);
                        }
                        if (binding.layoutRecycler.refreshLayout.isLoading()) {
                            binding.layoutRecycler.refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
