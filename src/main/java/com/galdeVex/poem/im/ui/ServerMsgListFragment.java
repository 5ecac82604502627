/*
 * Shows the signed-in user's chat list and keeps it in sync with the server, the local LitePal
 * store and incoming message events. initView starts the server fetch, and saveChatList writes
 * each returned chat under the current user. LoadChatTask then reads those rows back, newest
 * first, into the adapter. EventBus messages update one row in place, or reload the list when
 * their room is not shown yet. A tap opens the chat screen, and a long press can delete the room's
 * local history.
 */
package com.galdevex.poem.im.ui;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdevex.navController.NavHostFragment;
import com.galdevex.poem.data.bean.ChatInfo;
import com.galdevex.poem.data.bean.ChatMsgInfo;
import com.galdevex.poem.data.bean.ChatServerInfo;
import com.galdevex.poem.data.bean.ChatUserInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.im.R;
import com.galdevex.poem.im.databinding.ImFragmentServerMsgListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import unnamed.BaseFragment;
import unnamed.SpacingItemDecoration;
import unnamed.RxUtils;
import unnamed.PoemService;
import unnamed.HttpClient;
import unnamed.BaseEvent;
import unnamed.DialogBuilder;
import unnamed.ChatListAdapter;

/**
 * 消息列表
 */
public class ServerMsgListFragment extends BaseFragment {

    /**
     * Only valid between onCreateView and onDestroyView, where it is set back to null.
     */
    private ImFragmentServerMsgListBinding binding;
    /**
     * Created in initView; every list refresh, partial row update and removal goes through this
     * adapter.
     */
    private ChatListAdapter chatAdapter;

    /**
     * initView needs binding to be inflated first, because it configures views and starts the
     * first load.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ImFragmentServerMsgListBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Runs on the main thread, so the adapter can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof ChatMsgInfo) {
            ChatMsgInfo messageInfo = (ChatMsgInfo) event;
            // Only action values 4 and 0 touch the list; every other action is ignored.
            if (messageInfo.getAction() == 4 || messageInfo.getAction() == 0) {
                int index = chatAdapter.findPositionByRoomId(messageInfo.getRoomId());
                // The incoming message belongs to a room that is not in the adapter yet.
                if (index == -1) {
                    // 列表中没有该会话，重新从数据库加载
                    new LoadChatTask().execute();
                } else {
                    // Sent as a notifyItemChanged payload, so the adapter can rebind only the
                    // fields the bundle holds.
                    Bundle bundle = new Bundle();
                    // 当对方发消息给我才更新消息时间
                    if (Objects.equals(messageInfo.getTo_uid(), getUserId())) {
                        bundle.putString("avatar", messageInfo.getFrom_avatar());
                        bundle.putString("name", messageInfo.getFrom_name());
                        bundle.putString("date", messageInfo.getCreate_time());
                    }

                    // Type 1 shows the text content; type 2 shows a placeholder built from the
                    // com_kuo format and the com_image string. Any other type puts no lastMsg in
                    // the payload.
                    switch (messageInfo.getMsg_type()) {
                        case 1:
                            bundle.putString("lastMsg", messageInfo.getContent());
                            break;

                        case 2:
                            bundle.putString("lastMsg", String.format(getString(R.string.com_kuo),
                                    getString(R.string.com_image)));
                            break;
                    }
                    chatAdapter.notifyItemChanged(index, bundle);
                }
            }
        }
    }

    /**
     * 保存聊天记录
     */
    private void saveChatList(ChatServerInfo.DataBean dataBean) {

        // Each chat from the response is stored locally before the list is reloaded from the
        // database.
        for (ChatInfo chatInfo : dataBean.getChat()) {

            // Type 2 rows get the same image placeholder that onMessageEvent uses, so server data
            // and live updates look the same.
            switch (chatInfo.getMsgType()) {
                case 1:
                    chatInfo.setLastMsg(chatInfo.getLastMsg());
                    break;

                case 2:
                    chatInfo.setLastMsg(String.format(getString(R.string.com_kuo),
                            getString(R.string.com_image)));
                    break;
            }

            // The owner column lets LoadChatTask filter rows by the current user.
            chatInfo.setOwner(getUserId());
            // Matching on roomId updates an existing row for the same room instead of adding a
            // second one.
            chatInfo.saveOrUpdate("roomId=?", String.valueOf(chatInfo.getRoomId()));
        }

        // The list is shown from the database, not straight from the response, so it also includes
        // rooms saved earlier.
        new LoadChatTask().execute();
    }

    /**
     * 获取消息记录
     */
    private void loadChats() {
        // Runs the request on the io scheduler, and the subscription is disposed at DESTROY_VIEW
        // so no callback reaches a null binding.
        HttpClient.create(PoemService.class)
                .getChatList(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.bindToLifecycle())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<ChatServerInfo>() {
                    @Override
                    public void onSuccess(ChatServerInfo chatServerInfo) {
                        super.onSuccess(chatServerInfo);
                        saveChatList(chatServerInfo.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner whether the request succeeded or failed; on success,
                        // LoadChatTask stops it again after the reload.
                        binding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
    }

    private void initView() {
        // The spinner is set up before initView turns refreshing on and calls loadChats.
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        binding.refreshLayout.setOnRefreshListener(onRefreshListener);

        chatAdapter = new ChatListAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, false));

        chatAdapter.setOnItemClickListener(clickListener);
        chatAdapter.setOnItemLongClickListener(longClickListener);
        // Shows the com_layout_empty view when the submitted list has no items.
        chatAdapter.setStateViewEnable(true);
        chatAdapter.setStateViewLayout(requireContext(), R.layout.com_layout_empty);

        binding.recyclerView.setAdapter(chatAdapter);

        // 触发刷新
        binding.refreshLayout.setRefreshing(true);

        // 获取消息记录
        loadChats();
    }

    // 加载本地聊天记录
    private class LoadChatTask extends AsyncTask<Void, Void, List<ChatInfo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and returns the current user's rows sorted by time, newest
         * first.
         */
        @Override
        protected List<ChatInfo> doInBackground(Void... voids) {
            return LitePal.order("time desc")   // 倒叙排列
                    .where("owner=?", getUserId())
                    .find(ChatInfo.class);
        }

        /**
         * Runs on the main thread; it replaces the adapter contents and ends the refresh started
         * by a pull or by initView.
         */
        @Override
        protected void onPostExecute(List<ChatInfo> chatInfoList) {
            super.onPostExecute(chatInfoList);

            chatAdapter.submitList(chatInfoList);
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * A pull-to-refresh repeats the full server fetch, save and local reload.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = this::loadChats;

    private final BaseQuickAdapter.OnItemClickListener<ChatInfo> clickListener = new BaseQuickAdapter.OnItemClickListener<ChatInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<ChatInfo, ?> adapter, @NonNull View view, int position) {
            // A null item means nothing happens.
            ChatInfo chatInfo = adapter.getItem(position);
            if (chatInfo != null) {

                // 将未读数设置为0
                chatInfo.setUnread(0);
                // A separate object with setToDefault is used because LitePal skips fields set to
                // their default value in update; this writes unread = 0 to the row with that id.
                ChatInfo updateInfo = new ChatInfo();
                updateInfo.setToDefault("unread");
                updateInfo.update(chatInfo.getId());

                chatAdapter.notifyItemChanged(position);

                // Copies the room's avatar, uid, name and roomId into the argument that the chat
                // screen receives under "chatUser".
                ChatUserInfo.DataBean chatUser = new ChatUserInfo.DataBean();
                chatUser.setAvatar(chatInfo.getAvatar());
                chatUser.setUid(chatInfo.getUid());
                chatUser.setNickName(chatInfo.getName());
                chatUser.setRoomId(chatInfo.getRoomId());

                Bundle bundle = new Bundle();
                bundle.putSerializable("chatUser", chatUser);

                // The host activity must implement ItemClickListener, or the cast after navigation
                // throws.
                NavHostFragment.findNavController(ServerMsgListFragment.this)
                        .navigate(R.id.action_msgListFragment_to_ChatFragment, bundle);

                ((ItemClickListener) requireActivity()).onItemClick(chatInfo);
            }
        }
    };


    /**
     * Returns true only when an item exists at the position, which marks the long press as
     * handled.
     */
    private final BaseQuickAdapter.OnItemLongClickListener<ChatInfo> longClickListener = new BaseQuickAdapter.OnItemLongClickListener<ChatInfo>() {
        @Override
        public boolean onLongClick(@NonNull BaseQuickAdapter<ChatInfo, ?> adapter, @NonNull View view, int position) {
            ChatInfo chatInfo = adapter.getItem(position);
            if (chatInfo != null) {
                DialogBuilder.create()
                        .setIcon(R.mipmap.com_ic_launcher)
                        .setTitle(getString(R.string.com_tip))
                        .setMessage(getString(R.string.com_delete_chat_history))
                        .setPositiveText(getString(R.string.com_sure))
                        .setNegativeText(getString(R.string.com_cancel))
                        .setConfirmListener(new DialogBuilder.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Deletes every stored row for this room, then removes the row
                                // from the adapter.
                                LitePal.deleteAll(ChatInfo.class, "roomId=?", String.valueOf(chatInfo.getRoomId()));
                                chatAdapter.removeAt(position);
                                // 当删除的不是最后一项时需要刷新
                                if (position != chatAdapter.getItems().size()) {
                                    // Rebinds the rows that moved up. For example, with 5 items,
                                    // deleting position 2 leaves 4, so positions 2 to 3 (a count
                                    // of 2) are refreshed.
                                    chatAdapter.notifyItemRangeChanged(position, chatAdapter.getItems().size() - position, "ChatMsgListFragment");
                                }
                            }
                        })
                        .show(getParentFragmentManager(), "ChatMsgListFragment");
                return true;
            }
            return false;
        }
    };

    /**
     * Contract the host activity must implement, called after the tapped chat has been opened.
     */
    public interface ItemClickListener {
        void onItemClick(ChatInfo chatInfo);
    }
}
