/*
 * Shows a paged list of recommended authors that the user can follow or unfollow, and opens an
 * author's home page when a row is tapped. onCreate builds the list and then registers listeners,
 * and the refresh layout's auto refresh makes the first request. Refresh and load-more both go
 * through loadAttentionList, which reads the shared page field and stores the server's total. The
 * follow and unfollow requests change the row's bean and redraw that row with a payload. All
 * requests run on the io scheduler, deliver on the main thread and are dropped when the activity
 * is destroyed.
 */
package com.galdevex.poem.mine.ui.attention;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.GoodAuthorInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityAttentionPeopleBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AuthorAdapter;
import unnamed.DeviceUtils;
import unnamed.ListDividerDecoration;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.HttpClient;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/GoodAuthorActivity")
public class GoodAuthorActivity extends BaseActivity implements View.OnClickListener {
    public MineActivityAttentionPeopleBinding binding;
    public AuthorAdapter adapter;
    /**
     * Page number for the next request. It starts at 1, refresh sets it back to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    public int page = 1;
    public final int pageSize = 20;
    /**
     * Total item count from the last successful response. The load-more check compares it with the
     * pages already requested.
     */
    public int total;
    /**
     * Refresh always starts again from the first page.
     */
    public final OnRefreshListener refreshListener = refreshLayout -> GoodAuthorActivity.this.onRefresh(refreshLayout);
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Request the next page only while the server reports more items
            if (total > page * pageSize) {
                page++;
                loadAttentionList();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };
    /**
     * A tap on the row body opens that author's home page. Taps on the attention button go to
     * childClickListener.
     */
    public final BaseQuickAdapter.OnItemClickListener<GoodAuthorInfo.DataBean.ListBean> itemClickListener = (adapter, view, position) -> openHomePage(adapter, view, position);
    public final BaseQuickAdapter.OnItemChildClickListener<GoodAuthorInfo.DataBean.ListBean> childClickListener = (adapter, view, position) -> GoodAuthorActivity.this.onChildClick(adapter, view, position);

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadAttentionList();
    }

    /**
     * Only the attention button is handled here. The author's current attention state decides
     * between follow and unfollow.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodAuthorInfo.DataBean.ListBean author = (GoodAuthorInfo.DataBean.ListBean) adapter.getItem(position);
        if (author == null) return;
        int viewId = view.getId();
        if (viewId == R.id.bt_addAttention) {
            if (author.getHasAttention() == 1) {
                unfollowUser(author, position);
            } else {
                followUser(author, position);
            }
        }
    }

    /**
     * Reads the bean at the tapped position and passes its uid and avatar to the home page route.
     * It does nothing if the adapter has no item there.
     */
    public static void openHomePage(BaseQuickAdapter adapter, View view, int position) {
        GoodAuthorInfo.DataBean.ListBean author = (GoodAuthorInfo.DataBean.ListBean) adapter.getItem(position);
        if (author == null) return;
        ARouter.getInstance().build("/mine/HomePageActivity")
                .withString("userId", author.getUid())
                .withString("share_avatar", author.getUserAvatar())
                .navigation();
    }

    /**
     * Sends the follow request. On success it marks the bean as followed and redraws only this
     * row.
     */
    public final void followUser(GoodAuthorInfo.DataBean.ListBean author, int position) {
        HttpClient.create(PoemService.class)
                .addAttention(author.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo response) {
                        super.onSuccess(response);
                        ToastUtils.show(getString(R.string.com_attention_success_tip));
                        // The bean is changed before notifyItemChanged, so a full rebind of the
                        // row also shows the new state.
                        author.setHasAttention(1);
                        // Payload for a partial rebind of the attention button
                        Bundle bundle = new Bundle();
                        bundle.putInt("hasAttention", 1);
                        adapter.notifyItemChanged(position, bundle);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Requests the page held in page with pageSize items. Callers must set page before calling.
     */
    public final void loadAttentionList() {
        HttpClient.create(PoemService.class)
                .queryGoodAuthor(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<GoodAuthorInfo>() {
                    @Override
                    public void onFailure(int code, String errMsg) {
                        // Stops the refresh spinner as failed, so a failed first load does not
                        // leave it spinning.
                        if (binding.layoutRecycler.refreshLayout.isRefreshing()) {
                            binding.layoutRecycler.refreshLayout.finishRefresh(false);
                        }
                        // Lowering page back means the next load-more asks for the same page
                        // again.
                        if (page > 1) {
                            page--;
                            binding.layoutRecycler.refreshLayout.finishLoadMore(false);
                        }
                        // Code 204 shows the empty view. Any other failure shows the error view.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "未找到可推荐用户");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        Logger.e("GoodAuthorActivity", "requestAttentionList onFailure: " + errMsg);
                    }

                    @Override
                    public void onSuccess(GoodAuthorInfo response) {
                        super.onSuccess(response);
                        Logger.i("GoodAuthorActivity", response.toString());
                        hideLoadNoData();
                        // Stores the new total before deciding between replacing and appending, so
                        // the next load-more check uses the latest count.
                        onRequestStart();
                        total = response.getData().getTotal();
                        // Page 1 replaces the whole list, which is what refresh needs. Later pages
                        // append to it.
                        if (page == 1) {
                            adapter.submitList(response.getData().getList());
                            binding.layoutRecycler.refreshLayout.finishRefresh();
                        } else {
                            // If the list already holds total items, the response is not appended
                            // and loading ends with no more data.
                            if (adapter.getItems().size() == total) {
                                binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(response.getData().getList());
                                binding.layoutRecycler.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Creates the adapter. This must run before bindListeners, because that method registers
     * listeners on the adapter.
     */
    public final void initRecyclerView() {
        adapter = new AuthorAdapter();
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // The divider uses the line color and a 1dp height.
        binding.layoutRecycler.recyclerView.addItemDecoration(new ListDividerDecoration(appContext, 0, 2, color, height));
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.recommend_author));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MineActivityAttentionPeopleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initRecyclerView();
        bindListeners();
    }

    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);

        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(loadMoreListener);

        adapter.setOnItemClickListener(itemClickListener);
        // Child clicks are registered only for the attention button, and onChildClick checks the
        // same id.
        adapter.addOnItemChildClickListener(R.id.bt_addAttention, childClickListener);

        // Starts the refresh animation, which calls refreshListener and loads page 1. For this
        // reason it comes after the listeners are set.
        binding.layoutRecycler.refreshLayout.autoRefresh();
    }

    /**
     * Sends the unfollow request. On success it marks the bean as not followed and redraws the row
     * with the same payload key.
     */
    public final void unfollowUser(GoodAuthorInfo.DataBean.ListBean author, int position) {
        HttpClient.create(PoemService.class)
                .cancelAttention(author.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo response) {
                        super.onSuccess(response);
                        ToastUtils.show(getString(R.string.com_cancel_attention_success_tip));
                        author.setHasAttention(0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("hasAttention", 0);
                        adapter.notifyItemChanged(position, bundle);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
