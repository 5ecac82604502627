/*
 * Shows a ranked list of users and the viewer's own place, and lets the viewer follow or unfollow
 * each listed user. loadLeaderBoard fetches the data on the IO scheduler and handles it on the
 * main thread: on success it submits the list and shows the own rank, on failure it shows an error
 * or empty state and "未知". A follow or unfollow request does not change the list directly. On
 * success it posts a TextRangePair (uid in text, 1 or 0 in end) on EventBus. onMessageEvent
 * receives that event and calls updateAttention to update the matching rows. A
 * NetworkExceptionEvent with state 2 triggers a reload, but only while the list is empty.
 */
package com.galdevex.poem.find.ui.lovely;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.LeaderBoardInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityLikerListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.BaseEvent;
import unnamed.DeviceUtils;
import unnamed.ListDividerDecoration;
import unnamed.LeaderBoardAdapter;
import unnamed.NetworkExceptionEvent;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.TextRangePair;
import unnamed.ToastUtils;

/**
 * 精英榜单
 */
@Route(group = "find", path = "/find/LeaderBoardActivity")
public class LeaderBoardActivity extends BaseActivity implements View.OnClickListener {

    public FindActivityLikerListBinding binding;
    public LeaderBoardAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivityLikerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        bindEvents();
    }

    public final void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.situation_list));
        adapter = new LeaderBoardAdapter();
        // Tells RecyclerView that content changes do not resize the list itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int divideColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int divideWidth = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext,
                0, 2, divideColor, divideWidth);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void bindEvents() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        // Only clicks on the follow button inside a row reach itemChildClickListener.
        adapter.addOnItemChildClickListener(R.id.tv_attention, itemChildClickListener);
        adapter.setOnItemClickListener(itemClickListener);
        // The loading view is shown before the request; onStart in the observer shows it again.
        showLoading(binding.layoutViewStub.loadingView);
        loadLeaderBoard();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    /**
     * item列表点击事件
     * 跳转到另一个用户的个人展示页面
     */
    public final BaseQuickAdapter.OnItemClickListener<LeaderBoardInfo.DataBean.ExcellentBean>
            itemClickListener = (adapter, view, position) -> {
        // A null item, for example an out-of-range position, ends the handler without navigating.
        LeaderBoardInfo.DataBean.ExcellentBean entity =
                (LeaderBoardInfo.DataBean.ExcellentBean) adapter.getItem(position);
        if (entity == null) return;
        // Opens the tapped user's page, passing their avatar and uid as extras.
        ARouter.getInstance().build("/mine/HomePageActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString("share_avatar", entity.getAvatar())
                .withString("userId", entity.getUid())
                .navigation(appContext);
    };

    /**
     * 关注点击
     */
    public final BaseQuickAdapter.OnItemChildClickListener<LeaderBoardInfo.DataBean.ExcellentBean> itemChildClickListener
            = new BaseQuickAdapter.OnItemChildClickListener<LeaderBoardInfo.DataBean.ExcellentBean>() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<LeaderBoardInfo.DataBean.ExcellentBean, ?> adapter, @NonNull View view, int position) {
            int viewId = view.getId();
            LeaderBoardInfo.DataBean.ExcellentBean entity =
                    LeaderBoardActivity.this.adapter.getItem(position);
            if (entity == null) return;
            if (viewId == R.id.tv_attention) {
                // Picks the request from the row's current state; the flag itself only changes
                // later, when updateAttention handles the event.
                if (entity.isAttention()) {
                    //取消关注
                    cancelAttention(entity.getUid());
                } else {
                    //关注
                    addAttention(entity.getUid());
                }
            }
        }
    };

    /**
     * 更新全局关注状态
     */
    public final void updateAttention(String userId, int attention) {
        if (TextUtils.isEmpty(userId)) return;
        if (adapter == null) return;
        List<LeaderBoardInfo.DataBean.ExcellentBean> data = adapter.getItems();
        // Checks every row, so if a uid appears more than once, all of its rows are updated.
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).getUid(), userId)) {
                Bundle bundle = new Bundle();
                // Any value other than 1 stores "not followed".
                data.get(i).setAttention(attention == 1);
                bundle.putInt("attention", attention);
                // Passing a bundle payload lets the adapter rebind only the follow state rather
                // than the whole row.
                adapter.notifyItemChanged(i, bundle);
            }
        }
    }

    /**
     * 取消关注
     */
    public final void cancelAttention(String uid) {
        PoemService service = HttpClient.create(PoemService.class);
        service.cancelAttention(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo bean) {
                        super.onSuccess(bean);
                        ToastUtils.show(getString(R.string.com_cancel_attention_success_tip));
                        // end = 0 marks an unfollow; onMessageEvent passes it to updateAttention,
                        // which sets the flag to false.
                        TextRangePair event = new TextRangePair();
                        event.setEnd(0);
                        event.setText(uid);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * 关注
     */
    public final void addAttention(String uid) {
        PoemService service = HttpClient.create(PoemService.class);
        service.addAttention(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo bean) {
                        super.onSuccess(bean);
                        ToastUtils.show(getString(R.string.com_attention_success_tip));
                        TextRangePair event = new TextRangePair();
                        // end = 1 marks a follow, which updateAttention turns into true.
                        event.setEnd(1);
                        event.setText(uid);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    public final void loadLeaderBoard() {
        HttpClient.create(PoemService.class)
                .showLeaderBoard(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LeaderBoardInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(binding.layoutViewStub.loadingView);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // Code 204 means there is nothing to show, so the empty view appears
                        // instead of the error view.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "未查到相关人物");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        // -1 makes showSelfRank display "未知".
                        showSelfRank(-1);
                    }

                    @Override
                    public void onSuccess(LeaderBoardInfo bean) {
                        super.onSuccess(bean);
                        //有数据，清空加载状态
                        Logger.d("LikerListActivity", bean.toString());
                        //数据加载成功
                        hideLoadNoData();
                        hideLoading();
                        hideLoadError();
                        //添加数据到列表
                        adapter.submitList(bean.getData().getExcellent());
                        // The server gives a zero-based rank, which showSelfRank converts to a
                        // place.
                        showSelfRank(bean.getData().getSelfRank());
                    }
                });
    }

    /**
     * 展示自己的排行榜数据
     *
     * @param selfRank 个人排名
     */
    public final void showSelfRank(int selfRank) {
        String rankStr = "未知";
        // Adds one to the zero-based rank before bucketing: 0 gives "第1名", 15 becomes 16 and gives
        // "10名开外", 99 becomes 100 and gives "60+名", and 100 becomes 101 and gives "100+名".
        if (selfRank != -1) {
            int rankValue = selfRank + 1;
            if (rankValue > 100) {
                rankStr = "100+名";
            } else if (rankValue > 60) {
                rankStr = "60+名";
            } else if (rankValue > 20) {
                rankStr = "20+名";
            } else if (rankValue > 10) {
                rankStr = "10名开外";
            } else {
                rankStr = "第" + rankValue + "名";
            }
        }
        // Fills the place text into the rank format resource.
        binding.tvSelfRank.setText(String.format(getString(R.string.find_self_rank_), rankStr));
    }

    /**
     * 根据状态重新请求网络
     */
    public final void reloadIfEmpty(int loadType, int loadState) {
        // Reloads only when the state is 2 and the list is still empty, so an existing list is not
        // fetched again.
        if (loadState == 2) {
            if (adapter.getItemCount() == 0) {
                loadLeaderBoard();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Follow-state events and network-state events share this subscriber; other event types
        // only reach the superclass.
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            //列表数据为空时才重新加载
            if (stateEvent.getState() == 2) {
                reloadIfEmpty(stateEvent.getType(), stateEvent.getState());
            }
        } else if (event instanceof TextRangePair) {
            TextRangePair typedEvent = (TextRangePair) event;
            // The event carries the uid in text and the follow flag in end.
            updateAttention(typedEvent.getText(), typedEvent.getEnd());
        }
    }
}
