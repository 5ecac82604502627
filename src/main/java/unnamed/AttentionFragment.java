/*
 * Shows the paged list of users the current user follows, loaded 20 at a time through a
 * pull-to-refresh layout. onCreateView inflates the binding, builds the recycler and adapter, and
 * then wires the listeners. The last listener step starts an automatic refresh, which resets page
 * to 1 and calls loadData. Follow and unfollow requests post a TextRangePair on EventBus, and
 * onMessageEvent consumes these events to update or remove rows. The page, totalCount and adapter
 * are shared by the paging listeners, the network callbacks and the event handler, and all of
 * these are delivered on the main thread.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.data.bean.AFUserInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentAttentionBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class AttentionFragment extends BasePermissionFragment {
    public MineFragmentAttentionBinding binding;
    /**
     * The 1-based page index sent to the server. A failed load-more steps it back so the same page
     * is retried.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * The total count reported by the last successful load. Load-more compares it with page *
     * pageSize to decide whether more pages exist.
     */
    public int totalCount;
    public UserAttentionAdapter2 adapter;

    public final OnRefreshListener onRefreshListener = this::onRefresh;

    public final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With totalCount 45 at page 2, 45 > 40, so page 3 is requested. At page 3, 45 > 60 is
            // false, so the layout is told there is no more data.
            if (totalCount > page * pageSize) {
                page++;
                loadData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<AFUserInfo.DataBean.UserBean> onItemClickListener = (adapter, view, position) -> onItemClick(adapter, view, position);

    public final BaseQuickAdapter.OnItemChildClickListener<AFUserInfo.DataBean.UserBean> onItemChildClickListener = (adapter, view, position) -> onAttentionClick(adapter, view, position);

    public static AttentionFragment newInstance() {
        Bundle args = new Bundle();
        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initRecyclerView and initListeners, which both dereference
        // it. initListeners also needs the adapter that initRecyclerView creates.
        binding =  MineFragmentAttentionBinding.inflate(inflater, container, false);
        initRecyclerView();
        initListeners();
        return binding.getRoot();
    }

    /**
     * Resetting page to 1 makes loadData replace the list through submitList instead of appending
     * to it.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * A null item is ignored. Otherwise it opens the home page route with the item's avatar and
     * uid.
     */
    public static void onItemClick(BaseQuickAdapter<AFUserInfo.DataBean.UserBean, ?> adapter, View view, int position) {
        AFUserInfo.DataBean.UserBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        ARouter.getInstance().build("/mine/HomePageActivity")
                .withString("share_avatar", item.getUserAvatar())
                .withString("userId", item.getUid())
                .navigation();
    }

    /**
     * Only taps on tv_attention act. State 1 is treated as already followed and sends an unfollow;
     * any other state sends a follow.
     */
    private void onAttentionClick(BaseQuickAdapter<AFUserInfo.DataBean.UserBean, ?> adapter, View view, int position) {
        AFUserInfo.DataBean.UserBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.tv_attention) {
            if (item.getState() == 1) {
                unfollow(item.getUid());
            } else {
                follow(item.getUid());
            }
        }
    }

    /**
     * The request is bound until DESTROY_VIEW, so no callback touches the view after it is gone.
     * On success, the posted event carries the uid, start 1 and end 1 as the new follow state.
     */
    public final void follow(String uid) {
        HttpClient.create(PoemService.class).addAttention(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        ToastUtils.show(getString(R.string.com_attention_success_tip));
                        TextRangePair msg = new TextRangePair();
                        msg.setEnd(1);
                        msg.setText(uid);
                        msg.setStart(1);
                        EventBus.getDefault().post(msg);
                    }
                });
    }

    /**
     * Mirrors follow, but the posted event carries end 0 so that listeners see the user as no
     * longer followed.
     */
    public final void unfollow(String uid) {
        HttpClient.create(PoemService.class).cancelAttention(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(SimpleInfo info) {
                        super.onSuccess(info);
                        ToastUtils.show(getString(R.string.com_cancel_attention_success_tip));
                        TextRangePair msg = new TextRangePair();
                        msg.setEnd(0);
                        msg.setText(uid);
                        msg.setStart(1);
                        EventBus.getDefault().post(msg);
                    }
                });
    }

    public final void initRecyclerView() {
        adapter = new UserAttentionAdapter2();
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(requireContext(),
                0, 1, lineColor, lineHeight);
        binding.layoutRecycler.recyclerView.addItemDecoration(decoration);
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
    }

    public final void initListeners() {
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(onRefreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.addOnItemChildClickListener(R.id.tv_attention, onItemChildClickListener);
        binding.layoutRecycler.refreshLayout.autoRefresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof TextRangePair) {
            TextRangePair msg = (TextRangePair) event;
            String uid = msg.getText();
            // The event's end value is the new follow state. A start value other than 1 also
            // allows the row to be removed.
            int state = msg.getEnd();
            if (msg.getStart() != 1) {
                // removeUnfollowedUser does nothing for state 1. For other states a removed row is
                // no longer found, so the update below is skipped.
                removeUnfollowedUser(uid, state);
            }
            int position = findPositionByUid(uid);
            Bundle payload = new Bundle();
            // The payload lets the adapter rebind only the follow state instead of the whole row.
            payload.putInt("state", state);
            if (position != -1) {
                adapter.getItem(position).setState(state);
                adapter.notifyItemChanged(position, payload);
            }
        } else if (event instanceof BlackListChangeEvent) {
            // Reloads from page 1 so the list is replaced rather than appended.
            page = 1;
            loadData();
        } else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent loadStateEvent = (NetworkExceptionEvent) event;
            // Only state 2 is acted on. The list is then refreshed only when it is currently
            // empty.
            if (loadStateEvent.getState() == 2) {
                autoRefreshIfEmpty(loadStateEvent.getType(), loadStateEvent.getState());
            }
        }
    }

    public final void autoRefreshIfEmpty(int type, int state) {
        if (state == 2 && adapter.getItems().isEmpty()) {
            binding.layoutRecycler.refreshLayout.autoRefresh();
        }
    }

    /**
     * A linear scan that returns the first row whose uid matches. It returns -1 for a missing
     * adapter, an empty list or an empty uid.
     */
    public final int findPositionByUid(String uid) {
        if (adapter == null || adapter.getItems().isEmpty() || TextUtils.isEmpty(uid)) {
            return -1;
        }
        List<AFUserInfo.DataBean.UserBean> data = adapter.getItems();
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).getUid(), uid)) {
                return i;
            }
        }
        return -1;
    }

    public final void removeUnfollowedUser(String uid, int state) {
        if (adapter == null || adapter.getItems().isEmpty() || TextUtils.isEmpty(uid)) {
            return;
        }
        // State 1 means the user is still followed, so the row stays.
        if (state == 1) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItem(i) == null) {
                continue;
            }
            AFUserInfo.DataBean.UserBean bean = adapter.getItem(i);
            if (bean == null) {
                continue;
            }
            if (Objects.equals(adapter.getItem(i).getUid(), uid)) {
                adapter.removeAt(i);
                // After a removal, the rows from i to the end are rebound so that
                // position-dependent content updates. With 5 rows and a removal at 1, 4 remain and
                // 3 rows are refreshed from index 1. Nothing is rebound when the removed row was
                // the last one.
                if (i != adapter.getItems().size()) {
                    adapter.notifyItemRangeChanged(i, adapter.getItems().size() - i);
                }
            }
        }
    }

    /**
     * Requests the current page for getUserId() and either replaces or extends the list, depending
     * on whether page is 1.
     */
    public final void loadData() {
        HttpClient.create(PoemService.class).queryUserAttention(getUserId(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<AFUserInfo>() {
                    @Override
                    public void onSuccess(AFUserInfo userInfo) {
                        super.onSuccess(userInfo);
                        Logger.info("AttentionFragment", userInfo.toString());
                        hideLoadNoData();
                        hideNoNet();
                        hideLoadError();
                        // The total from every successful response is stored, so later load-more
                        // checks use the latest server count.
                        totalCount = userInfo.getData().getTotal();
                        if (page == 1) {
                            adapter.submitList(userInfo.getData().getUser());
                            binding.layoutRecycler.refreshLayout.finishRefresh();
                        } else {
                            // When the list already holds totalCount rows, the new page is not
                            // appended and the layout is told no more data exists.
                            if (adapter.getItems().size() == totalCount) {
                                binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(userInfo.getData().getUser());
                                binding.layoutRecycler.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Stepping page back keeps it pointing at the last page that loaded. The
                        // next load-more then requests the failed page again, and page 1 never
                        // drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Error code 204 shows the empty-state view with its message. Every other
                        // failure shows the error view.
                        if (errorCode == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "您还未关注TA人");
                        } else {
                            showLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        Logger.error("AttentionFragment", "requestAttentionList onFailure: " + errorMsg);
                        // Only the action in progress is finished, and false marks it as failed.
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
