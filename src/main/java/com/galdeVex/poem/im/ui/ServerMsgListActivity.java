/*
 * Shows the customer-service conversation list, built from LitePal CustomInfo rows owned by the
 * current user. On create and on every pull-to-refresh it fetches the server list, replaces the
 * preview text of non-text entries with a label, saves each entry locally, then reloads the list
 * from the database through LoadChatListTask and submits it to the adapter. Tapping a row clears
 * its unread count and opens the chat; a long press offers to delete the conversation and its
 * messages. The header menu opens a people picker whose result also opens a chat, and incoming
 * ServerChatInfo events patch the matching row or trigger a full reload.
 */
package com.galdevex.poem.im.ui;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.ChatUserInfo;
import com.galdevex.poem.data.bean.CustomInfo;
import com.galdevex.poem.data.bean.CustomListInfo;
import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.im.R;
import com.galdevex.poem.im.databinding.ImActivityServerMsgListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import unnamed.AlertDialog2;
import unnamed.BaseEvent;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.ListDividerDecoration;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.ServerMsgAdapter;

/**
 * @description: 客服聊天列表
 */
@Route(path = "/chat/ServerMsgListActivity", group = "chat")
public class ServerMsgListActivity extends BaseActivity {
    /**
     * Set in onCreate before initViews runs; every later handler reaches the views through it.
     */
    private ImActivityServerMsgListBinding binding;
    /**
     * Created in initViews; the handlers use this field, not their adapter argument, when they
     * notify or remove rows.
     */
    private ServerMsgAdapter adapter;

    /**
     * Back closes the screen; the menu button opens the people picker with request code 15, whose
     * result onActivityResult handles.
     */
    private final DebouncedClickListener listener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_head_back) {
                finish();
            } else if (viewId == R.id.iv_page_menu) {
                ARouter.getInstance()
                        .build("/verify/PeopleActivity")
                        .navigation(ServerMsgListActivity.this, 15);
            }
        }
    };

    /**
     * Pull-to-refresh reruns the same server load used at startup.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = this::loadCustomList;

    /**
     * 列表点击监听
     */
    private final BaseQuickAdapter.OnItemClickListener<CustomInfo> itemClickListener = new BaseQuickAdapter.OnItemClickListener<CustomInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<CustomInfo, ?> adapter, @NonNull View view, int position) {
            CustomInfo item = adapter.getItem(position);
            // A null item, meaning the adapter has nothing at that position, makes the tap do
            // nothing.
            if (item != null) {
                // 切换对方为已读
                item.setUnread(0);
                // The in-memory item is cleared for the immediate redraw, and the stored row
                // separately: setToDefault marks the unread column to be written with its default
                // value, and update(id) applies that to the row with this item's id.
                CustomInfo unreadInfo = new CustomInfo();
                unreadInfo.setToDefault("unread");
                unreadInfo.update(item.getId());

                ServerMsgListActivity.this.adapter.notifyItemChanged(position);

                // Describes the chat partner from the row's avatar, uid and name, with
                // setServer(false) as in onActivityResult.
                ChatUserInfo.DataBean bean = new ChatUserInfo.DataBean();
                bean.setAvatar(item.getAvatar());
                bean.setUid(item.getUid());
                bean.setServer(false);
                bean.setNickName(item.getName());

                ARouter.getInstance()
                        .build("/chat/ServerChatActivity")
                        .withSerializable("chatUser", bean)
                        .navigation();
            }
        }
    };

    private final BaseQuickAdapter.OnItemLongClickListener<CustomInfo> itemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener<CustomInfo>() {
        @Override
        public boolean onLongClick(@NonNull BaseQuickAdapter<CustomInfo, ?> adapter, @NonNull View view, int position) {
            CustomInfo item = adapter.getItem(position);
            // The dialog only opens here; nothing is deleted unless the user confirms.
            if (item != null) {
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.com_tip))
                        .setMessage(getString(R.string.com_delete_chat_history))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                // Messages are deleted by uid alone, while the conversation row is
                                // deleted only for the current owner.
                                LitePal.deleteAll(ServerChatInfo.class, "uid=?", String.valueOf(item.getUid()));
                                LitePal.deleteAll(CustomInfo.class, "uid=? and owner=?", item.getUid(), getUserId());

                                // Rows after the removed one shift up, so they are rebound from
                                // the old position to the end. Example: with 5 rows and position 2
                                // removed, the size becomes 4 and rows 2 to 3 are notified;
                                // removing the last row makes position equal the new size, so
                                // nothing is notified.
                                ServerMsgListActivity.this.adapter.removeAt(position);
                                if (position != ServerMsgListActivity.this.adapter.getItems().size()) {
                                    ServerMsgListActivity.this.adapter.notifyItemRangeChanged(position, ServerMsgListActivity.this.adapter.getItems().size() - position, "ServerMsgListActivity");
                                }
                            }
                        }).show(getSupportFragmentManager(), "ServerMsgListActivity");
                // Returning true consumes the long press; false lets it fall through when there is
                // no item.
                return true;
            }
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivityServerMsgListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful people-picker result that carries an Intent opens a chat; cancelled or
        // other results are ignored.
        if (requestCode == 15 && resultCode == RESULT_OK && data != null) {
            String uid = data.getStringExtra("uid");
            String nickName = data.getStringExtra("nickName");
            String avatar = data.getStringExtra("avatar");

            ChatUserInfo.DataBean bean = new ChatUserInfo.DataBean();
            bean.setAvatar(avatar);
            bean.setUid(uid);
            bean.setServer(false);
            bean.setNickName(nickName);

            ARouter.getInstance()
                    .build("/chat/ServerChatActivity")
                    .withSerializable("chatUser", bean)
                    .navigation();
        }
    }

    /**
     * 接收事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof ServerChatInfo) {
            ServerChatInfo info = (ServerChatInfo) event;
            // Only type 3 chat events change the list; every other event stops after the base
            // class handles it.
            if (info.getType() == 3) {
                int position = adapter.findPositionByUid(info.getUid());
                // No row with this uid means a new conversation, so the whole list is reloaded
                // from the database instead of patching one row.
                if (position == -1) {
                    new LoadChatListTask().execute();
                    return;
                }
                Bundle bundle = new Bundle();
                // Sender details are added only when someone other than the current user sent the
                // message, so the user's own message updates the preview but keeps the row's
                // avatar, name and date.
                if (!Objects.equals(info.getFrom_uid(), getUserId())) {
                    bundle.putString("avatar", info.getFrom_avatar());
                    bundle.putString("name", info.getFrom_name());
                    bundle.putString("date", info.getCreate_time());
                }
                // Uses the same mapping as updateLastMessages: type 1 is the text itself, and 2, 3
                // and 4 become the image, audio and video labels put through com_kuo; any other
                // type leaves lastMsg out.
                switch (info.getMsg_type()) {
                    case 1:
                        bundle.putString("lastMsg", info.getContent());
                        break;
                    case 3:
                        bundle.putString("lastMsg", String.format(getString(com.galdevex.poem.data.R.string.com_kuo), getString(com.galdevex.poem.data.R.string.com_audio)));
                        break;
                    case 2:
                        bundle.putString("lastMsg", String.format(getString(R.string.com_kuo), getString(R.string.com_image)));
                        break;
                    case 4:
                        bundle.putString("lastMsg", String.format(getString(com.galdevex.poem.data.R.string.com_kuo), getString(com.galdevex.poem.data.R.string.com_video)));
                        break;
                }
                // Passing the bundle as payload asks the adapter to rebind only this row with the
                // keys set above.
                adapter.notifyItemChanged(position, bundle);
            }
        }
    }

    private void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_msg_list));
        binding.layoutHead.ivHeadBack.setOnClickListener(listener);

        Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_people);
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(listener);

        // 设置下拉刷新
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        binding.refreshLayout.setOnRefreshListener(refreshListener);

        // 构建Adapter
        adapter = new ServerMsgAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int size = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, color, size);
        binding.recyclerView.addItemDecoration(decoration);

        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);

        // Enables the adapter's state view with the empty layout set next, so an empty list shows
        // that layout.
        adapter.setStateViewEnable(true);

        adapter.setStateViewLayout(appContext, R.layout.com_layout_empty);
        binding.recyclerView.setAdapter(adapter);

        // Shows the spinner for the first load, since no swipe started it; onFinish and
        // LoadChatListTask both turn it off.
        binding.refreshLayout.setRefreshing(true);
        loadCustomList();
    }

    private void loadCustomList() {
        // The request runs on the IO scheduler and reports on the main thread; bindUntilEvent ends
        // the subscription at DESTROY, so callbacks do not reach views after the activity is
        // destroyed.
        HttpClient.create(PoemService.class).queryServerCustom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<CustomListInfo>() {
                    @Override
                    public void onSuccess(CustomListInfo info) {
                        super.onSuccess(info);
                        // Saves the server entries and starts its own database reload.
                        updateLastMessages(info.getData().getCustom());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner and starts a database reload that is separate from the
                        // one onSuccess starts.
                        binding.refreshLayout.setRefreshing(false);
                        new LoadChatListTask().execute();
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        super.onFailure(errCode, errMessage);
                    }
                });
    }

    /**
     * 更新最后一条消息
     */
    private void updateLastMessages(List<CustomInfo> items) {
        for (CustomInfo info : items) {
            // Type 1 keeps the server's text unchanged; for types 2, 3 and 4 it is replaced, for
            // example an image entry gets the image label put through com_kuo.
            switch (info.getMsg_type()) {
                case 1:
                    info.setLast_msg(info.getLast_msg());
                    break;
                case 3:
                    info.setLast_msg(String.format(getString(com.galdevex.poem.data.R.string.com_kuo), getString(com.galdevex.poem.data.R.string.com_audio)));
                    break;
                case 2:
                    info.setLast_msg(String.format(getString(R.string.com_kuo), getString(R.string.com_image)));
                    break;
                case 4:
                    info.setLast_msg(String.format(getString(com.galdevex.poem.data.R.string.com_kuo), getString(com.galdevex.poem.data.R.string.com_video)));
                    break;
            }
            // The owner is set to the current user before saving, so saveOrUpdate keys on uid and
            // owner: the row for that pair is updated, or a new one is inserted. LoadChatListTask
            // filters on the same owner.
            info.setOwner(getUserId());
            info.saveOrUpdate("uid=? and owner=?", info.getUid(), getUserId());
        }
        new LoadChatListTask().execute();
    }

    /**
     * 从本地数据库加载会话列表
     */
    private class LoadChatListTask extends AsyncTask<Void, Void, List<CustomInfo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<CustomInfo> doInBackground(Void... voids) {
            // Runs off the main thread and returns only the current user's conversations, newest
            // time first.
            return LitePal.order("time desc")
                    .where("owner=?", getUserId())
                    .find(CustomInfo.class);
        }

        @Override
        protected void onPostExecute(List<CustomInfo> items) {
            super.onPostExecute(items);
            // The query result replaces the adapter's items, and the spinner is stopped here as
            // well, because an event can start a reload without any network call.
            adapter.submitList(items);
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
