/*
 * Runs a one-to-one chat screen with a service account: it loads history in pages of eight, either
 * from the local LitePal table or from the server, and sends text and uploaded images. Each
 * outgoing message is saved locally, shown in the adapter and posted on EventBus. Startup goes
 * through initViews: for isSipUser the injected chatUser is used as is and messages load at once,
 * while other users first fetch the service account in requestUserInfo, whose onComplete then
 * calls loadMessages. The fields page, messageTotal and loadType are shared by loadMessages, both
 * query paths and onLoadMore, so paging state must stay in step across them. Saving a viewed image
 * posts a download request and finishes when the matching result event reaches onMessageEvent.
 */
package com.galdevex.poem.im.ui;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.chatroom.InputLayout;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.poem.data.bean.ChatUserInfo;
import com.galdevex.poem.data.bean.CustomInfo;
import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.data.bean.ServerChatMsgListInfo;
import com.galdevex.poem.data.bean.SimpleDownloadInfo;
import com.galdevex.poem.data.bean.UploadInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.im.R;
import com.galdevex.poem.im.databinding.ImActivityServerBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.PoemService;
import unnamed.Logger;
import unnamed.ImageCompressEngine;
import unnamed.ImageSaver;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.DeviceUtils;
import unnamed.BaseEvent;
import unnamed.StringUtils;
import unnamed.ChatMessageAdapter;
import unnamed.DateUtils2;
import unnamed.AlertDialog2;
import unnamed.ImageEngine;
import unnamed.BottomListDialog;
import unnamed.FileUtils;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import unnamed.LookupStrings;

@Route(group = "chat", path = "/chat/ServerChatActivity")
public class ServerChatActivity extends BaseActivity {

    /**
     * Full-screen image viewer built in initViews; onBackPressed lets it consume the back press
     * before the activity closes.
     */
    public ImageWatcherHelper imageWatcher;
    /**
     * One-based page index shared by the local and server queries; the local offset is (page - 1)
     * * pageSize, so page 3 skips 16 rows. onLoadMore raises it and a failed server page lowers it
     * again.
     */
    public int page = 1;
    public ImActivityServerBinding binding;
    public ChatMessageAdapter chatAdapter;
    /**
     * Page size for both the LitePal limit and the server request.
     */
    public final int pageSize = 8;
    /**
     * Known message count, taken from the local row count or from the server total, and compared
     * against page * pageSize in onLoadMore to decide whether another page exists.
     */
    public int messageTotal;
    public PictureSelectorStyle pictureStyle;
    /**
     * Stamped on every outgoing message; stays 0 unless initViews matches isSipUser (1), isCipUser
     * (2) or isVip2 (3), checked in that order.
     */
    public int role = 0;
    //1:查本地数据 2：查询服务器数据
    public int loadType = 1;
    /**
     * The other party. Its isServer flag decides which side goes into uid and which into s_uid in
     * every message built here and in the local query; requestUserInfo replaces it with the
     * fetched service account.
     */
    @Autowired(name = "chatUser")
    public ChatUserInfo.DataBean chatUser;

    /**
     * Only the header back icon closes the screen; other views that share this listener do
     * nothing.
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(final View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };

    /**
     * A long press on an image in the viewer opens the save menu for that image's URI.
     */
    public final ImageWatcher.OnPictureLongPressListener imageLongPressListener = (imageView, uri, position) -> showImageMenu(imageView, uri, position);

    public final InputLayout.QuickListener inputListener = new InputLayout.QuickListener() {
        @Override
        public void onQuickSelect(String text) {
            // Same pipeline as typed text: the message is persisted before it is shown and
            // broadcast, and nothing happens while chatUser is null.
            final ServerChatInfo message = buildOutgoingMessage(text);
            if (message != null) {
                saveMessage(message);
                chatAdapter.addMessage(message);
                EventBus.getDefault().post(message);
            }
        }

        @Override
        public void onQuickOpen() {
            binding.chatLayout.scrollToBottom();
        }

        @Override
        public void onQuickDismiss() {
            // Asks for permission type 1; onPermissionGranted ignores the type and opens the image
            // picker, so closing the quick list leads to picking an image once permission is
            // granted.
            requestPermissions(LookupStrings.textArray2, 1, getString(R.string.com_permission_request_init), true);
        }
    };

    public final InputLayout.MessageSender sendTextListener = (text) -> onSendText(text);


    @Override
    public void onBackPressed() {
        // Back is consumed in order: first an open quick list, then an open image viewer, and only
        // then the default finish.
        if (binding.inputLayout.dismissQuickList()) {
            return;
        }
        if (imageWatcher != null && imageWatcher.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which wires every listener through it.
        binding = ImActivityServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * buildOutgoingMessage returns null when chatUser is not set yet, so text typed before the
     * service account loads is dropped.
     */
    private void onSendText(String text) {
        final ServerChatInfo message = buildOutgoingMessage(text);
        if (message != null) {
            saveMessage(message);
            chatAdapter.addMessage(message);
            EventBus.getDefault().post(message);
        }

    }

    /**
     * Menu item 0 saves the image. The extension is everything after the last dot of the URI, so
     * ".../pic.jpg" becomes "jpg" and the target is cache/web/download/<millis>.jpg; a URI with no
     * dot gives lastIndexOf -1, and the whole string becomes the extension.
     */
    private void showImageMenu(final ImageView imageView, final Uri uri, final int position) {
        String[] array = getResources().getStringArray(R.array.save_img);
        BottomListDialog.newInstance()
                .setItems(array, (dialog, items, index) -> {
                    dialog.dismissAllowingStateLoss();
                    if (index == 0) {
                        String imgPath = uri.toString();
                        String fileName = imgPath.substring(imgPath.lastIndexOf(".") + 1);
                        String downloadPath = appContext.getCacheDir() + "/web/download/" + System.currentTimeMillis() + "." + fileName;
                        SimpleDownloadInfo info = new SimpleDownloadInfo();
                        // Action 1 asks for a download; the class name tag lets onMessageEvent
                        // pick out its own result events (actions 2 and 3) from other screens'.
                        info.setAction(1);
                        info.setUrl(imgPath);
                        info.setOutputFilePath(downloadPath);
                        info.setClassName(ServerChatActivity.class.getSimpleName());
                        EventBus.getDefault().post(info);
                    }
                })
                .show(getSupportFragmentManager(), "ServerFragment");
    }

    /**
     * Another page exists only while the total exceeds the rows already covered: with 20 messages
     * at page 2, 20 > 16 so page 3 loads; at page 3, 20 > 24 fails and loading stops with no more
     * data.
     */
    private void onLoadMore(final RefreshLayout refreshLayout) {
        if (messageTotal > page * pageSize) {
            page++;
            loadMessages();
        } else {
            refreshLayout.finishLoadMore();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Fetches the service account on the IO scheduler and delivers it on the main thread; the
     * subscription is dropped when the activity is destroyed.
     */
    public final void requestUserInfo() {
        HttpClient.create(PoemService.class)
                .queryWaiters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ChatUserInfo>() {
                    @Override
                    public void onSuccess(ChatUserInfo model) {
                        super.onSuccess(model);
                        hideLoadNoData();
                        hideLoadError();
                        chatUser = model.getData();
                        // Marking the fetched user as server makes later messages and local
                        // queries put the current user in uid and the service account in s_uid.
                        chatUser.setServer(true);
                        binding.layoutHead.tvPageTitle.setText(chatUser.getNickName());
                        // The offline tip is shown only to users for whom isSipUser is false, and
                        // only while the service account is offline.
                        if (!chatUser.isServer_online() && !isSipUser()) {
                            chatAdapter.addMessage(buildTextMessage(getString(R.string.server_off_line_tip)));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // History loads only from onComplete, after onSuccess has replaced
                        // chatUser, so the query uses the fetched account's uid and orientation.
                        loadMessages();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 400 shows a non-cancelable notice whose confirm button closes the
                        // screen; other codes get the observer's default failure handling.
                        if (code == 400) {
                            AlertDialog2.newInstance()
                                    .setIconRes(R.mipmap.ic_launcher)
                                    .setTitle(getString(R.string.com_notice))
                                    .setMessage("暂无服务,可先通过意见反馈进行沟通。")
                                    .setSureText(getString(R.string.com_sure))
                                    .withCancelable(false)
                                    .setInputListener(new AlertDialog2.Callback() {
                                        @Override
                                        public void onSureClick() {
                                            ServerChatActivity.this.finish();
                                        }
                                    })
                                    .showDialog(getSupportFragmentManager(), "ServerFragment");
                        } else {
                            super.onFailure(code, msg);
                        }
                        Logger.e("ServerFragment", "requestUserInfo onFailure: " + msg);
                    }
                });
    }


    /**
     * Local mode counts rows for this conversation first. With zero rows, isSipUser users switch
     * to server mode for good (loadType becomes 2), while everyone else just gets the no-more-data
     * footer; otherwise the current page is read locally.
     */
    public final void loadMessages() {
        if (loadType == 1) {
            // The default orientation puts the other party in uid and the current user in s_uid; a
            // server chatUser swaps the two, matching how messages are built.
            String[] conditions = new String[]{"uid=? and s_uid=?", chatUser.getUid(), getUserId()};
            if (chatUser.isServer()) {
                conditions = new String[]{"uid=? and s_uid=?", getUserId(), chatUser.getUid()};
            }
            // The count is taken again on every local load, so rows saved since the last page are
            // included when onLoadMore compares against it.
            messageTotal = LitePal.where(conditions).count(ServerChatInfo.class);
            if (messageTotal == 0) {
                if (isSipUser()) {
                    loadType = 2;
                    queryHistory();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                queryLocalMessages(conditions);
            }
        } else
            queryHistory();
    }

    /**
     * Reads one page newest-first by id, asynchronously, and hands it to onHistoryLoaded; with
     * page 2 and size 8 it skips 8 rows and returns up to 8.
     */
    public final void queryLocalMessages(String[] conditions) {
        LitePal.limit(pageSize)
                .offset((page - 1) * pageSize)
                .order("id desc")
                .where(conditions)
                .findAsync(ServerChatInfo.class)
                .listen(infoList -> onHistoryLoaded(infoList));
    }

    private void onHistoryLoaded(List<ServerChatInfo> infoList) {
        // Page 1 replaces the list and appends the history hint. Later pages append older rows
        // until an empty page arrives.
        if (page == 1) {
            // setMessages replaces the whole list, which also drops any offline tip added earlier
            // by requestUserInfo; that is why the tip is added again below.
            chatAdapter.setMessages(infoList);
            binding.refreshLayout.finishLoadMore();
            if (messageTotal > 0) {
                chatAdapter.addMessage(buildHintMessage(getString(R.string.up_is_history)));
            }
            if (!chatUser.isServer_online() && !isSipUser()) {
                chatAdapter.addMessage(buildTextMessage(getString(R.string.server_off_line_tip)));
            }
        } else {
            // An empty later page means the local rows ran out before messageTotal suggested.
            if (infoList.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                chatAdapter.addMessages(infoList, false);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Server mode loads one page for the other party's uid under a loading dialog, bound to the
     * activity's lifetime; the total it reports replaces messageTotal for onLoadMore.
     */
    public final void queryHistory() {
        HttpClient.create(PoemService.class)
                .queryServerHistory(chatUser.getUid(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ServerChatMsgListInfo>() {
                    @Override
                    public void onSuccess(ServerChatMsgListInfo model) {
                        super.onSuccess(model);
                        messageTotal = model.getData().getTotal();
                        if (page == 1) {
                            chatAdapter.setMessages(model.getData().getMessage());
                            binding.refreshLayout.finishLoadMore();
                            // Unlike the local path, the history hint is added on page 1 here even
                            // when the server returns no messages.
                            chatAdapter.addMessage(buildHintMessage(getString(R.string.up_is_history)));
                        } else {
                            if (model.getData().getMessage().isEmpty()) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                chatAdapter.addMessages(model.getData().getMessage(), false);
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The offline tip is added after the page-1 list has been set, so
                        // setMessages cannot wipe it, and later pages do not repeat it; the null
                        // check covers a chatUser that was never set.
                        if (chatUser != null && !chatUser.isServer_online() && !isSipUser()) {
                            if (page == 1) {
                                chatAdapter.addMessage(buildTextMessage(getString(R.string.server_off_line_tip)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 204 is taken as the end of the history, and the observer's default error
                        // handling is skipped.
                        if (code == 204) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            super.onFailure(code, msg);
                            // A failed later page rolls page back so the next pull asks for the
                            // same page again: a pull from 2 to 3 that fails returns page to 2.
                            if (page > 1) {
                                page--;
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        }
                        Logger.e("ServerFragment", "queryHistoryMsg onFailure: " + msg);
                    }
                });

    }

    /**
     * Hint rows (msg_type 20) carry no timestamp and are only added to the adapter, never saved;
     * they use the same uid/s_uid orientation as real messages.
     */
    public final ServerChatInfo buildHintMessage(String tip) {
        final ServerChatInfo info = new ServerChatInfo();
        if (chatUser.isServer()) {
            info.setUid(getUserId());
            info.setS_uid(chatUser.getUid());
        } else {
            info.setUid(chatUser.getUid());
            info.setS_uid(getUserId());
        }
        info.setContent(tip);
        //提示信息
        info.setMsg_type(20);
        return info;
    }

    /**
     * Tip rows (msg_type 21) are like hints but stamped with the current time; they are also never
     * saved.
     */
    public final ServerChatInfo buildTextMessage(String tip) {
        final ServerChatInfo info = new ServerChatInfo();
        if (chatUser.isServer()) {
            info.setUid(getUserId());
            info.setS_uid(chatUser.getUid());
        } else {
            info.setUid(chatUser.getUid());
            info.setS_uid(getUserId());
        }
        info.setContent(tip);
        info.setCreate_time(DateUtils2.getNowDateTime());
        //提示信息
        info.setMsg_type(21);
        return info;
    }

    /**
     * Bare type 3 message carrying only an action code; initViews posts action 2 and onDestroy
     * posts action 3.
     */
    public final ServerChatInfo buildActionMessage(int action) {
        ServerChatInfo info = new ServerChatInfo();
        info.setAction(action);
        info.setType(3);
        return info;
    }

    /**
     * Turns a finished upload into an image message (msg_type 2, action 4) with a fresh gid. It
     * returns null when chatUser or the upload result is null, and the sender's name, avatar and
     * id come from the "user_tb" MMKV store, with empty strings when a key is missing.
     */
    public final ServerChatInfo buildUploadedMessage(UploadInfo info) {
        final MMKV mmkv = MMKV.mmkvWithID("user_tb");
        if (chatUser == null || info == null) {
            return null;
        }
        ServerChatInfo message = new ServerChatInfo();
        if (chatUser.isServer()) {
            message.setUid(getUserId());
            message.setS_uid(chatUser.getUid());
        } else {
            message.setUid(chatUser.getUid());
            message.setS_uid(getUserId());
        }
        message.setUrl(info.getData().getUrl());
        message.setThumb_url(info.getData().getThumbUrl());
        message.setRole(role);
        message.setGid(UUID.randomUUID().toString());
        message.setMsg_type(2);
        message.setType(3);
        message.setAction(4);
        message.setCreate_time(DateUtils2.getNowDateTime());

        String name = mmkv.decodeString("USER_N_N", "");
        String avatar = mmkv.decodeString("USER_H_I", "");
        String userId = mmkv.decodeString("USER_I", "");
        message.setFrom_uid(userId);
        message.setFrom_avatar(avatar);
        message.setFrom_name(name);
        return message;
    }

    /**
     * Builds a text message (msg_type 1, action 4, type 3) with a fresh random gid and the current
     * time, or returns null while chatUser is not set. The sender fields come from the "user_tb"
     * MMKV store, with an empty string for any missing key.
     */
    public final ServerChatInfo buildOutgoingMessage(String text) {
        final MMKV mmkv = MMKV.mmkvWithID("user_tb");
        if (chatUser == null) {
            return null;
        }
        String name = mmkv.decodeString("USER_N_N", "");
        String avatar = mmkv.decodeString("USER_H_I", "");
        String userId = mmkv.decodeString("USER_I", "");
        ServerChatInfo info = new ServerChatInfo();
        if (chatUser.isServer()) {
            info.setUid(getUserId());
            info.setS_uid(chatUser.getUid());
        } else {
            info.setUid(chatUser.getUid());
            info.setS_uid(getUserId());
        }
        info.setContent(text);
        info.setRole(role);
        info.setAction(4);
        info.setType(3);
        info.setGid(UUID.randomUUID().toString());
        info.setMsg_type(1);
        info.setCreate_time(DateUtils2.getNowDateTime());

        info.setFrom_uid(userId);
        info.setFrom_avatar(avatar);
        info.setFrom_name(name);
        return info;
    }

    /**
     * Uploads the file as a multipart "file" part next to a text part holding JSON metadata (uid,
     * a random gid and type 1). That gid is separate from the one the resulting message gets in
     * buildUploadedMessage.
     */
    public final void uploadFile(String file) {
        Logger.d("ServerFragment", "upload file path:" + file);
        final Map<String, Object> extra = new HashMap<>();
        extra.put("uid", getUserId());
        extra.put("gid", UUID.randomUUID().toString());
        extra.put("type", 1);
        JSONObject jsonObject = new JSONObject(extra);
        File tempFile = new File(file);
        RequestBody requestFile =
                RequestBody.Companion.create(tempFile, MediaType.parse("text/x-markdown; charset=utf-8"));
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", tempFile.getName(), requestFile);
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody fileBody = RequestBody.create(jsonObject.toString(), mediaType);

        HttpClient.create(PoemService.class)
                .uploadChatFile(fileBody, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UploadInfo>() {
                    @Override
                    public void onSuccess(UploadInfo uploadInfo) {
                        super.onSuccess(uploadInfo);
                        final ServerChatInfo message = buildUploadedMessage(uploadInfo);
                        if (message != null) {
                            saveMessage(message);
                            chatAdapter.addMessage(message);
                            EventBus.getDefault().post(message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        Logger.e("ServerFragment", "updateAvatar onFailure: " + msg);
                    }
                });
    }

    /**
     * Updates the conversation summary only when s_uid is the current user, which is the
     * non-server orientation, keyed by the other party's uid and the owner. The message row itself
     * is saved in every case.
     */
    public final void saveMessage(ServerChatInfo message) {
        if (Objects.equals(message.getS_uid(), getUserId())) {
            CustomInfo customInfo = new CustomInfo();
            // Message types 1 to 4 set the preview text: 1 uses the text itself and 2 to 4 a
            // bracketed image, audio or video label; any other type leaves it unset.
            switch (message.getMsg_type()) {
                case 1:
                    customInfo.setLast_msg(message.getContent());
                    break;
                case 2:
                    customInfo.setLast_msg(String.format(getString(R.string.com_kuo), getString(R.string.com_image)));
                    break;
                case 3:
                    customInfo.setLast_msg(String.format(getString(com.galdevex.poem.data.R.string.com_kuo),
                            getString(com.galdevex.poem.data.R.string.com_audio)));
                    break;
                case 4:
                    customInfo.setLast_msg(String.format(getString(com.galdevex.poem.data.R.string.com_kuo),
                            getString(com.galdevex.poem.data.R.string.com_video)));
                    break;
                default:
                    break;
            }
            customInfo.setUid(message.getUid());
            // Name and avatar are copied only when the other party sent the message, so the
            // current user's own profile never overwrites the contact's.
            if (Objects.equals(message.getUid(), message.getFrom_uid())) {
                customInfo.setAvatar(message.getFrom_avatar());
                customInfo.setName(message.getFrom_name());
            }
            customInfo.setTime(message.getCreate_time());
            customInfo.setMsg_type(message.getMsg_type());
            customInfo.setOwner(getUserId());
            // saveOrUpdate keeps one summary row per uid and owner pair instead of adding one per
            // message.
            customInfo.saveOrUpdate("uid=? and owner=?", message.getUid(), getUserId());
        }
        message.save();
    }

    @Override
    public void onDestroy() {
        // Posts action 3, the counterpart of the action 2 posted in initViews, before the base
        // class tears down.
        EventBus.getDefault().post(buildActionMessage(3));
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Incoming chat messages are shown only when they are type 3 and addressed to the current
        // user.
        if (event instanceof ServerChatInfo) {
            ServerChatInfo message = (ServerChatInfo) event;
            if (message.getType() == 3 && Objects.equals(message.getTo_uid(), getUserId())) {
                chatAdapter.addMessage(message);
            }
        } else if (event instanceof SimpleDownloadInfo) {
            SimpleDownloadInfo info = (SimpleDownloadInfo) event;
            Logger.d("ServerFragment", info.toString());
            // Download results are handled only when tagged with this class's simple name, as set
            // in showImageMenu.
            if (Objects.equals(info.getClassName(), ServerChatActivity.class.getSimpleName())) {
                if (info.getAction() == 2) {
                    // download finish
                    saveImageToAlbum(info.getOutputFilePath());
                } else if (info.getAction() == 3) {
                    // download fail
                    ToastUtils.show(getString(R.string.com_save_fail));
                }
            }

        }
    }

    /**
     * Copies a downloaded file into the album, shows a toast for success or failure, then deletes
     * the cached download. An empty path fails at once, and an IOException only prints the stack
     * trace before the delete is reached.
     */
    public final void saveImageToAlbum(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(getString(R.string.com_save_fail));
            return;
        }
        try {
            String newPath = ImageSaver.saveImageToAlbum(appContext, new File(path));
            if (TextUtils.isEmpty(newPath)) {
                ToastUtils.show(getString(R.string.com_save_fail));
            } else {
                ToastUtils.show(getString(R.string.com_save_album));
            }
            FileUtils.deleteFile(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        // The adapter and listeners are set up before any load starts, because the load callbacks
        // write into chatAdapter and refreshLayout.
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
        //图片预览控制器
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherConfig())
                .setTranslucentStatus(DeviceUtils.getStatusBarHeight(appContext))
                .setOnPictureLongPressListener(imageLongPressListener)
                .setErrorImageRes(R.drawable.ic_picture_error);
        chatAdapter = new ChatMessageAdapter(appContext);
        binding.chatLayout.getMessageLayout().setAdapter(chatAdapter);
        binding.chatLayout.setMsgEmptySpaceClickListener(() -> hideInputLayout());
        //聊天内容的子View点击事件
        chatAdapter.addOnItemChildClickListener(R.id.iv_img, itemClickListener);
        chatAdapter.addOnItemChildClickListener(R.id.iv_headImg, itemClickListener);

        binding.inputLayout.setQuickListener(inputListener);
        binding.inputLayout.setMessageSender(sendTextListener);
        binding.inputLayout.setInputHint("此处输入聊天内容");
        // The quick phrase list is enabled only for isSipUser.
        binding.inputLayout.setQuickEnable(isSipUser());
        binding.inputLayout.setQuickItems(getResources().getStringArray(R.array.server_quick_speak));
        binding.refreshLayout.setOnLoadMoreListener(refreshListener);

        if (isSipUser()) {
            role = 1;
        } else if (isCipUser()) {
            role = 2;
        } else if (isVip2()) {
            role = 3;
        }

        // pictureStyle must exist before pickImage passes it to the selector.
        initPictureStyle();

        // For isSipUser, the injected chatUser is used directly for the title and the first load;
        // other users get the service account fetched first.
        if (isSipUser()) {
            binding.layoutHead.tvPageTitle.setText(chatUser.getNickName());
            loadMessages();
        } else {
            requestUserInfo();
        }
        EventBus.getDefault().post(buildActionMessage(2));
    }

    /**
     * Tapping an image opens the viewer; tapping an avatar opens that user's home page, but not
     * for the current user's own avatar.
     */
    public final BaseQuickAdapter.OnItemChildClickListener<ServerChatInfo> itemClickListener = new BaseQuickAdapter.OnItemChildClickListener<ServerChatInfo>() {
        @Override
        public void onItemClick(@NonNull final BaseQuickAdapter<ServerChatInfo, ?> adapter, @NonNull final View view, final int position) {
            final ServerChatInfo entity = adapter.getItem(position);
            if (entity == null) {
                return;
            }
            final int id = view.getId();
            if (id != R.id.iv_img) {
                //点击头像
                if (id == R.id.iv_headImg) {
                    if (!Objects.equals(entity.getFrom_uid(), getUserId())) {
                        ARouter.getInstance().build("/mine/HomePageActivity")
                                .withString("share_avatar", entity.getFrom_avatar())
                                .withString("userId", entity.getFrom_uid())
                                .navigation(appContext);
                    }
                }
            } else {
                binding.inputLayout.hideKeyboard();
                // Opens the viewer at the tapped image's index among all image URIs in the
                // adapter. The URL is first formatted with StringUtils.formatUrl.
                imageWatcher.show(chatAdapter.getImageUris(),
                        chatAdapter.indexOfImage(Uri.parse(StringUtils.formatUrl(entity.getUrl()))));
            }
        }
    };

    /**
     * Pull-up at the end of the list pages through onLoadMore.
     */
    public final OnLoadMoreListener refreshListener = (refreshLayout) -> onLoadMore(refreshLayout);

    /**
     * Tapping empty space in the message area only hides the keyboard.
     */
    private void hideInputLayout() {
        binding.inputLayout.hideKeyboard();
    }


    /**
     * Opens a single-image gallery without the camera, using the style from initPictureStyle and
     * compression. Each result is uploaded with the first usable path: the compressed file, then a
     * content: URI resolved to a path, then the real path.
     */
    public void pickImage() {
        PictureSelector.create(ServerChatActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(pictureStyle)
                .setImageEngine(ImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(1)
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String realPath;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                realPath = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                final Uri uri = Uri.parse(media.getPath());
                                realPath = PictureFileUtils.getPath(appContext, uri);
                            } else {
                                realPath = media.getRealPath();
                            }
                            uploadFile(realPath);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Builds the selector style from three parts: the main list and send button, the title bar,
     * and the bottom preview bar; pickImage reads the result from pictureStyle.
     */
    public final void initPictureStyle() {
        pictureStyle = new PictureSelectorStyle();

        //列表底部控件配置
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.album_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);

        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.unused_color));
        selectMainStyle.setSelectNormalText(R.string.ps_send);

        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);
        // The preview gallery item size and margins are given in dp and converted to pixels for
        // the current screen.
        selectMainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52.0f));

        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6.0f));
        selectMainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        selectMainStyle.setSelectText(R.string.ps_send_num);
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);
        //头部控件配置
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);
        //额外配置
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        pictureStyle.setTitleBarStyle(titleBarStyle);
        pictureStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureStyle.setSelectMainStyle(selectMainStyle);
    }


    /**
     * Every granted permission type opens the picker; type 1 comes from onQuickDismiss.
     */
    @Override
    public void onPermissionGranted(final int permissionType) {
        super.onPermissionGranted(permissionType);
        pickImage();
    }

    @Override
    public void onPermissionCanceled(final int permissionType) {
        super.onPermissionCanceled(permissionType);
    }

}
