/*
 * Shows a paged list of recommended users to follow, with pull-to-refresh, load-more, a
 * follow/unfollow button per row, and a tap that opens the user's home page. onCreate inflates the
 * layout, builds the adapter, then wires the listeners and calls autoRefresh, which fires the
 * refresh listener to load page 1 through requestAttentionList. currentPage and totalCount are
 * shared by the load-more listener and the response handler, which advance them, roll them back or
 * reset them. A successful follow or unfollow posts a TextRangePair on EventBus, and
 * onMessageEvent turns that event back into a row update.
 */
package com.galdevex.poem.mine.ui.attention;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.RecommendAttentionInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityAttentionPeopleBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AttentionAdapter;
import unnamed.BaseEvent;
import unnamed.BlackListChangeEvent;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.ListDividerDecoration;
import unnamed.NetworkExceptionEvent;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.TextRangePair;
import unnamed.ToastUtils;

@Route(path = "/mine/AttentionRecommendActivity", group = "mine")
public class AttentionRecommendActivity extends BaseActivity implements View.OnClickListener {

    public MineActivityAttentionPeopleBinding binding;
    public AttentionAdapter adapter;

    /**
     * One-based page index sent with each request: load-more raises it before requesting, a failed
     * request lowers it again, and refresh or a blacklist change resets it to 1.
     */
    public int currentPage = 1;
    /**
     * Total item count from the last successful response; it stays 0 until then, so a load-more
     * before the first response stops with no more data.
     */
    public int totalCount;

    public final int pageSize = 20;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initRecyclerView and setListeners, which both reach through
        // it.
        binding = MineActivityAttentionPeopleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before setListeners, which registers click listeners on the adapter created
        // here.
        initRecyclerView();
        setListeners();
    }

    public final OnRefreshListener refreshListener = this::onRefresh;

    private void onRefresh(@NonNull RefreshLayout layoutHost) {
        // Resetting to page 1 makes the response handler replace the list with submitList instead
        // of appending.
        currentPage = 1;
        requestAttentionList();
    }

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout layoutHost) {
            // Requests another page only while the server reports more items than the loaded pages
            // hold, e.g. total 45 at page 2 gives 45 > 40 so page 3 loads, and at page 3 45 > 60
            // fails so loading stops.
            if (totalCount > currentPage * pageSize) {
                currentPage++;
                requestAttentionList();
            } else {
                layoutHost.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<RecommendAttentionInfo.DataBean.ListBean> itemClickListener =
            AttentionRecommendActivity::openHomePage;

    public final BaseQuickAdapter.OnItemChildClickListener<RecommendAttentionInfo.DataBean.ListBean> attentionClickListener =
            this::onAttentionClick;

    /**
     * Chooses unfollow or follow from the row's current hasSelected flag; the row itself is not
     * changed here but only when the success event returns through onMessageEvent.
     */
    private void onAttentionClick(BaseQuickAdapter<RecommendAttentionInfo.DataBean.ListBean, ?> adapter, View view, int position) {
        RecommendAttentionInfo.DataBean.ListBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // tv_attention is the only child id registered for this listener in setListeners.
        if (view.getId() == R.id.tv_attention) {
            if (item.isHasSelected()) {
                cancelAttention(item.getUid());
            } else {
                attend(item.getUid());
            }
        }
    }

    public static void openHomePage(BaseQuickAdapter<RecommendAttentionInfo.DataBean.ListBean, ?> adapter, View view, int position) {
        RecommendAttentionInfo.DataBean.ListBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Opens the selected user's home page by route path, passing the uid and avatar as extras.
        ARouter.getInstance().build("/mine/HomePageActivity")
                .withString("userId", item.getUid())
                .withString("share_avatar", item.getUserAvatar())
                .navigation();
    }

    /**
     * 取消关注
     *
     * @param uid 被取消关注用户的ID
     */
    public final void cancelAttention(String uid) {
        // The request runs on the io scheduler, its result is delivered on the main thread, and
        // the subscription is dropped when the activity is destroyed.
        HttpClient.create(PoemService.class).cancelAttention(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        ToastUtils.show(getString(R.string.com_cancel_attention_success_tip));
                        // TextRangePair carries the follow change: text is the uid and end is the
                        // new state, 0 here for unfollowed; onMessageEvent reads these two values.
                        TextRangePair event = new TextRangePair();
                        event.setEnd(0);
                        event.setText(uid);
                        event.setStart(1);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Reloads only when state is 2 and the list is still empty; type does not affect the result.
     */
    public final void checkEmptyState(int type, int state) {
        if (state == 2) {
            if (adapter.getItems().isEmpty()) {
                binding.layoutRecycler.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 关注
     *
     * @param uid 被关注用户的ID
     */
    public final void attend(String uid) {
        HttpClient.create(PoemService.class).addAttention(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        ToastUtils.show(getString(R.string.com_attention_success_tip));
                        TextRangePair event = new TextRangePair();
                        // end 1 marks the user as followed, which updateAttentionState turns into
                        // hasSelected true.
                        event.setEnd(1);
                        event.setText(uid);
                        event.setStart(1);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    public final void initRecyclerView() {
        adapter = new AttentionAdapter();
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // Divider rows use the line color and a height of 1 dp converted to pixels.
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(appContext, 0, 2, color, dividerHeight);
        binding.layoutRecycler.recyclerView.addItemDecoration(dividerDecoration);
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_recommend_attention));
    }

    /**
     * Sets the follow flag on every row whose uid matches, so repeated rows for one user all
     * change; type 1 means followed and any other value means not followed.
     */
    public final void updateAttentionState(String userId, int type) {
        if (adapter == null || adapter.getItems().isEmpty() || TextUtils.isEmpty(userId)) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItem(i) == null || !Objects.equals(adapter.getItem(i).getUid(), userId)) {
                continue;
            }
            // e.g. an event with text "a" and end 0 clears hasSelected on each row for uid "a" and
            // sends attention=false.
            adapter.getItem(i).setHasSelected(type == 1);
            Bundle bundle = new Bundle();
            bundle.putBoolean("attention", type == 1);
            // The Bundle is passed as the change payload, so the adapter's rebind receives the new
            // follow state alongside the position.
            adapter.notifyItemChanged(i, bundle);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so the adapter and views can be touched directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof TextRangePair) {
            TextRangePair pair = (TextRangePair) event;
            // The event's end value is the new follow state that updateAttentionState reads as
            // type.
            updateAttentionState(pair.getText(), pair.getEnd());
        } else if (event instanceof BlackListChangeEvent) {
            // This reloads from the first page, so the result replaces the list.
            currentPage = 1;
            requestAttentionList();
        } else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent listStateEvent = (NetworkExceptionEvent) event;
            // Only state 2 is forwarded; checkEmptyState then reloads if nothing is listed yet.
            if (listStateEvent.getState() == 2) {
                checkEmptyState(listStateEvent.getType(), listStateEvent.getState());
            }
        }
    }

    public final void setListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.addOnItemChildClickListener(R.id.tv_attention, attentionClickListener);
        // Starts the first load: autoRefresh fires refreshListener, which requests page 1.
        binding.layoutRecycler.refreshLayout.autoRefresh();
    }

    public final void requestAttentionList() {
        // Sends the current page and the fixed page size of 20.
        HttpClient.create(PoemService.class).queryRecommendAttention(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<RecommendAttentionInfo>() {
                    @Override
                    public void onSuccess(RecommendAttentionInfo data) {
                        super.onSuccess(data);
                        Logger.d("AttentionRecommendActivity", data.toString());
                        hideLoading();
                        hideLoadNoData();
                        // totalCount is refreshed on every response, so a changed server total
                        // also changes when load-more stops.
                        totalCount = data.getData().getTotal();
                        if (currentPage == 1) {
                            adapter.submitList(data.getData().getList());
                            binding.layoutRecycler.refreshLayout.finishRefresh();
                        } else {
                            // If the adapter already holds totalCount items, this page's data is
                            // not added and load-more is marked finished; e.g. 40 held with a
                            // total of 40 stops here.
                            if (adapter.getItems().size() == totalCount) {
                                binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Appends the page to the rows already shown and ends the
                                // load-more spinner.
                                adapter.addAll(data.getData().getList());
                                binding.layoutRecycler.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // On failure the refresh and load-more spinners are stopped here, because
                        // the success path that would finish them never runs.
                        if (binding.layoutRecycler.refreshLayout.isRefreshing()) {
                            binding.layoutRecycler.refreshLayout.finishRefresh(false);
                        }
                        // Steps the page back so the next load-more asks for the same page again,
                        // e.g. page 3 fails, this returns it to 2, and the next load-more raises
                        // it to 3 again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (binding.layoutRecycler.refreshLayout.isLoading()) {
                            binding.layoutRecycler.refreshLayout.finishLoadMore(false);
                        }
                        // Error code 204 shows the no-data view with its own text; any other code
                        // shows the generic error view.
                        if (errorCode == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "未找到可推荐用户");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        Logger.e("AttentionRecommendActivity", "requestAttentionList onFailure: " + msg);
                    }
                });
    }
}
