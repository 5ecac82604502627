/*
 * Shows the signed-in user's messages, read from the local LitePal database, in a paged list with
 * pull-to-refresh and load-more, and lets the user open, delete or mark all of them read. onCreate
 * inflates the binding, then init builds the list and bindListeners attaches the handlers and
 * starts an auto refresh. That refresh resets to page one and calls reloadMessages. pageNumber,
 * totalCount and the adapter's items are shared by the refresh, load-more and database callbacks.
 * Each change posts a StateHolder event on EventBus, and onMessageEvent answers it with another
 * refresh.
 */
package com.galdevex.poem.mine.ui.second;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityMessageBinding;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.BaseEvent;
import unnamed.StringUtils;
import unnamed.MessageAdapter;
import unnamed.AlertDialog2;
import unnamed.StateHolder;
import unnamed.CryptoUtils;
import unnamed.ListDividerDecoration;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/MessageActivity")
public class MessageActivity extends BaseActivity {
    public MineActivityMessageBinding binding;
    public MessageAdapter adapter;
    /**
     * One means the next load replaces the list; higher values mean the load appends a page.
     */
    public int pageNumber = 1;
    public final int pageSize = 20;
    /**
     * Number of the user's stored messages, recounted on every reloadMessages call and read by
     * load-more and the append step.
     */
    public int totalCount;

    /**
     * Handles both header icons: back closes the screen, and the menu icon, set to a clear icon in
     * init, marks everything read.
     */
    public final DebouncedClickListener onClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_page_menu) {
                markAllRead();
            }
        }
    };
    public final OnRefreshListener onRefreshListener = this::onRefreshRequested;

    public final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout layoutHost) {
            // For example, with 45 messages and pageNumber 2, 45 > 40, so page 3 is requested. At
            // pageNumber 3, 60 is not below 45, so the footer reports no more data.
            if (totalCount > pageNumber * pageSize) {
                pageNumber++;
                reloadMessages();
            } else {
                layoutHost.finishLoadMoreWithNoMoreData();
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<MessageInfo> onItemClickListener = new BaseQuickAdapter.OnItemClickListener<MessageInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<MessageInfo, ?> adapter, @NonNull View view, int position) {
            // The adapter parameter hides the field, so the field is reached through
            // MessageActivity.this.
            MessageInfo messageInfo = MessageActivity.this.adapter.getItem(position);
            if (messageInfo == null) return;
            // 将未读消息标记为已读消息
            MessageInfo dbInfo = new MessageInfo();
            // A fresh object with only the state set updates the stored row with this id to read
            // (1).
            dbInfo.setState(1);
            dbInfo.update(messageInfo.getId());
            // Redraws the tapped row.
            MessageActivity.this.adapter.notifyItemChanged(position);
            Logger.debug("MessageActivity", "handlePush: " + messageInfo.toString());
            int kind = messageInfo.getKind();
            // Kind 6 opens the tagKey content directly, kind 1 opens a server notice page for the
            // msgId, and kind 7 routes to a stored path. Other kinds are only marked read.
            if (kind == 6) {
                if (!TextUtils.isEmpty(messageInfo.getTagKey())) {
                    ARouter.getInstance().build("/app/WebDisplayActivity")
                            .withString("webContent", messageInfo.getTagKey())
                            .greenChannel()
                            .navigation();
                }
            } else if (kind == 1) {
                // The msgId becomes a query string, is URL-encoded and is appended to the server's
                // notice address.
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("msgId", messageInfo.getMsgId());
                String encryptParams = StringUtils.toQueryString(mapParams);
                ARouter.getInstance().build("/app/WebDisplayActivity")
                        .withString("webContent", StringUtils.getServer() + "app/notice?params=" + CryptoUtils.urlEncode(encryptParams))
                        .navigation();
            } else if (kind == 7) {
                if (!TextUtils.isEmpty(messageInfo.getRoutePath())) {
                    Postcard postcard = ARouter.getInstance().build(messageInfo.getRoutePath());
                    // A tagId of 0 counts as absent, so no id extra is added.
                    if (messageInfo.getTagId() != 0) {
                        postcard.withInt("id", messageInfo.getTagId());
                    }
                    if (!TextUtils.isEmpty(messageInfo.getTagKey())) {
                        postcard.withString("key", messageInfo.getTagKey());
                    }
                    postcard.greenChannel().navigation();
                }
            }

            // EventBus消息回传
            new Handler().postDelayed(() -> EventBus.getDefault().post(new StateHolder()), 300L);
        }
    };

    /**
     * Returning true consumes the long press so no click follows. A missing item returns false.
     */
    public final BaseQuickAdapter.OnItemLongClickListener<MessageInfo> onItemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener<MessageInfo>() {
        @Override
        public boolean onLongClick(@NonNull BaseQuickAdapter<MessageInfo, ?> adapter, @NonNull View view, int position) {
            MessageInfo messageInfo = MessageActivity.this.adapter.getItem(position);
            if (messageInfo == null) return false;

            confirmDelete(messageInfo, position);
            return true;
        }
    };

    /**
     * Must run before bindListeners, because the adapter it creates is the one that receives the
     * item listeners.
     */
    public final void init() {
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_clear);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);

        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // 分割线
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // Draws a one-dp divider in the line color between rows.
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, color, height);
        binding.layoutRecycler.recyclerView.addItemDecoration(decoration);
        adapter = new MessageAdapter();
        binding.layoutRecycler.recyclerView.setAdapter(adapter);

        binding.layoutHead.tvPageTitle.setText(R.string.mine_message);
    }

    /**
     * Asks for confirmation before deleting. The list position is captured at the long press and
     * reused after the asynchronous delete.
     */
    public final void confirmDelete(MessageInfo messageInfo, int position) {
        AlertDialog2.newInstance()
                .setIconRes(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.com_notice))
                .setMessage(getString(R.string.delete_message_asking))
                .setSureText(getString(R.string.com_sure))
                .setCancelText(getString(R.string.com_cancel))
                .setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onSureClick() {
                        // Deletes every stored row with this msgId, so duplicates of the message
                        // go too. The empty-string concatenation turns the id into the string
                        // argument the query needs.
                        LitePal.deleteAllAsync(MessageInfo.class, "msgId=?", messageInfo.getMsgId() + "")
                                .listen(new UpdateOrDeleteCallback() {
                                    @Override
                                    public void onFinish(int rowsAffected) {
                                        adapter.removeAt(position);
                                        ToastUtils.show(getString(R.string.com_delete_success));
                                        // Once the last row is removed, the empty-state view
                                        // replaces the list.
                                        if (adapter.getItems().isEmpty()) {
                                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "您还没有收到任何消息");
                                        }
                                        // EventBus消息回传
                                        EventBus.getDefault().post(new StateHolder());
                                    }
                                });

                    }
                }).show(getSupportFragmentManager(), "MessageActivity");
    }

    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(onClickListener);
        binding.layoutHead.ivPageMenu.setOnClickListener(onClickListener);
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(onRefreshListener);
        binding.layoutRecycler.refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setOnItemLongClickListener(onItemLongClickListener);

        // Starts the first load through onRefreshListener as soon as the screen opens.
        binding.layoutRecycler.refreshLayout.autoRefresh();
    }

    public final void markAllRead() {
        // Counts only the user's unread rows. With none, the user gets a toast and no update is
        // run.
        int count = LitePal.where("state=0 and owner=?", getUserId()).count(MessageInfo.class);
        if (count == 0) {
            ToastUtils.show("已经没有未读消息");
            return;
        }
        ContentValues values = new ContentValues();
        values.put("state", 1);

        // Sets state 1 on all of the user's rows, then reloads the list and broadcasts the change.
        LitePal
                .updateAllAsync(MessageInfo.class, values, "owner=?", getUserId())
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        reloadMessages();
                        EventBus.getDefault().post(new StateHolder());
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and bindListeners, which both reach views through it.
        binding = MineActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();

        bindListeners();
    }

    /**
     * Runs on the main thread so it can touch views. Any StateHolder event, including those this
     * screen posts, triggers a fresh first-page load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof StateHolder) {
            binding.layoutRecycler.refreshLayout.autoRefresh();
        }
    }

    private void onRefreshRequested(RefreshLayout layoutHost) {
        // Going back to page one makes the next query use offset 0 and replace the list.
        pageNumber = 1;
        reloadMessages();
    }

    public final void reloadMessages() {
        // Counted synchronously before the page query. It drives the empty state here, the
        // load-more check and the no-more-data check below.
        totalCount = LitePal.where("owner=?", getUserId()).count(MessageInfo.class);
        if (totalCount == 0) {
            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "您还没有收到任何消息");
            binding.layoutRecycler.refreshLayout.finishRefresh();
            return;
        } else {
            hideLoadNoData();
        }

        // Unread rows (state 0) sort before read ones, newest id first. Later pages are offset by
        // the items already shown, so with 40 loaded the next query starts at row 40.
        LitePal
                .where("owner=?", getUserId())
                .limit(pageSize)
                .offset(pageNumber == 1 ? 0 : adapter.getItems().size())
                .order("state asc,id desc")
                .findAsync(MessageInfo.class)
                .listen(new FindMultiCallback<MessageInfo>() {
                    @Override
                    public void onFinish(List<MessageInfo> messageInfoList) {
                        Logger.info("MessageActivity", "onFinish count = " + messageInfoList.size());
                        if (pageNumber == 1) {
                            // The first page replaces the whole list and ends the refresh
                            // animation.
                            adapter.submitList(messageInfoList);
                            binding.layoutRecycler.refreshLayout.finishRefresh();
                        } else {
                            // When the list already holds every counted message, the result is not
                            // appended and the footer shows no more data.
                            if (adapter.getItems().size() == totalCount) {
                                binding.layoutRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addAll(messageInfoList);
                                binding.layoutRecycler.refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

}
