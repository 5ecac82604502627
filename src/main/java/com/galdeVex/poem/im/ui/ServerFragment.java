/*
 * Runs one chat room screen: it reads the room's peer from the fragment arguments, pages stored
 * messages out of the local LitePal database newest-first into a ChatAdapter, and lets the user
 * send text or one picked image at a time. Each outgoing message is built from the peer and the
 * current user's MMKV profile, saved locally with a per-room summary row, shown in the list and
 * posted on EventBus. Bus messages for this room addressed to the current user are appended to the
 * list. chatUser is set in onAttach before the view is built, and loading, sending and the action
 * messages posted on create and destroy all read its room id.
 */
package com.galdevex.poem.im.ui;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galdevex.common.view.chatroom.InputLayout;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.imagewatcher.ImageWatcherAdapter;
import com.galdevex.poem.data.bean.ChatInfo;
import com.galdevex.poem.data.bean.ChatMsgInfo;
import com.galdevex.poem.data.bean.ChatUserInfo;
import com.galdevex.poem.data.bean.UploadInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.im.R;
import com.galdevex.poem.im.databinding.ImFragmentServerBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.OnRefreshListener;
import unnamed.BaseFragment;
import unnamed.ImageCompressEngine;
import unnamed.Permission;
import unnamed.PictureImageEngine;
import unnamed.ChatAdapter;
import unnamed.PoemService;
import unnamed.AppNameUtil;
import unnamed.DateUtils;
import unnamed.RxUtils;
import unnamed.Logger;
import unnamed.HttpClient;
import unnamed.BaseEvent;
import unnamed.ImageListUtils;
import unnamed.RefreshLayout;

public class ServerFragment extends BaseFragment {

    private ImFragmentServerBinding binding;
    private ChatAdapter chatAdapter;
    private ImageWatcherHelper imageWatcher;
    /**
     * 1-based page of history loaded so far; loadMessages turns it into a row offset, e.g. page 3
     * skips (3-1)*8 = 16 rows and reads the next 8.
     */
    private int page = 1;
    /**
     * Total stored messages for this room, recounted each time a page arrives; onRefreshHistory
     * compares it with page*pageSize to decide whether another page exists.
     */
    private int messageCount;
    private final int pageSize = 8;
    private ChatUserInfo.DataBean chatUser;
    /**
     * Role stamped into every outgoing message: stays 0 unless initViews finds the user to be
     * server (1), staff (2) or admin (3).
     */
    private int userRole = 0;
    /**
     * Built once by initPictureStyle during initViews and reused by every openPicker call.
     */
    private PictureSelectorStyle selectorStyle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ImFragmentServerBinding.inflate(inflater, container, false);
        // initViews reads binding, so the inflate above must run first.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts an action-3 message for this room, the counterpart of the action-2 message posted
        // at the end of initViews; it reads chatUser, which must still be set here.
        EventBus.getDefault().post(createActionMessage(3));
        // The root's child views are removed once the view is torn down.
        binding.getRoot().removeAllViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Only action-4 messages whose room id matches this room and whose to_uid is the current
        // user are appended; other events stop at the base class.
        if (event instanceof ChatMsgInfo msg) {
            if (msg.getAction() == 4
                    && msg.getRoomId() == chatUser.getRoomId()
                    && Objects.equals(msg.getTo_uid(), getCurrentUid())) {
                chatAdapter.scrollToBottom(msg);
            }
        }
    }

    /**
     * Carries only room id, action code and type 3, with no content or sender, so it signals the
     * room's state on the bus rather than showing as a chat line.
     */
    private ChatMsgInfo createActionMessage(int action) {
        ChatMsgInfo msg = new ChatMsgInfo();
        msg.setRoomId(chatUser.getRoomId());
        msg.setAction(action);
        msg.setType(3);
        return msg;
    }

    /**
     * Builds the outgoing image message from an upload result; returns null when chatUser or the
     * upload result is missing, and onNext then drops it.
     */
    private ChatMsgInfo createImageMessage(UploadInfo uploadInfo) {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        String nickNameNew = mmkv.decodeString("USER_N_N", "");
        String avatar = mmkv.decodeString("USER_H_I", "");
        String currentUid = mmkv.decodeString("USER_I", "");
        // The MMKV profile reads above run even when this check then returns null.
        if (chatUser == null || uploadInfo == null) {
            return null;
        }
        ChatMsgInfo msgInfo = new ChatMsgInfo();
        msgInfo.setRoomId(chatUser.getRoomId());
        msgInfo.setImg_url(uploadInfo.getData().getUrl());
        msgInfo.setImg_thumb_url(uploadInfo.getData().getThumbUrl());
        // Image params are stored as the first two extra entries joined by "$$", e.g. extras
        // ["640","480"] give "640$$480"; with fewer than two entries img_params stays unset.
        if (uploadInfo.getData().getExtra().size() > 1) {
            msgInfo.setImg_params(uploadInfo.getData().getExtra().get(0) + "$$" + uploadInfo.getData().getExtra().get(1));
        }
        msgInfo.setContent("");
        msgInfo.setUser_role(userRole);
        // Each message gets its own random gid.
        msgInfo.setGid(UUID.randomUUID().toString());
        msgInfo.setMsg_type(2);
        msgInfo.setType(3);
        msgInfo.setSend(true);
        msgInfo.setAction(4);
        msgInfo.setSend_time(System.currentTimeMillis());
        msgInfo.setCreate_time(DateUtils.now());
        msgInfo.setFrom_uid(currentUid);
        msgInfo.setFrom_avatar(avatar);
        msgInfo.setFrom_name(nickNameNew);
        msgInfo.setTo_uid(chatUser.getUid());
        msgInfo.setTo_avatar(chatUser.getAvatar());
        msgInfo.setTo_name(chatUser.getNickName());
        return msgInfo;
    }

    /**
     * Wires the list, input bar and refresh layout, works out the role, then loads page 1 and
     * announces the room on the bus.
     */
    private void initViews() {
        imageWatcher = ImageWatcherHelper.with(requireActivity(), new ImageWatcherAdapter())
                .setLoadingProvider(AppNameUtil.createLoadingProvider(requireContext()))
                .setErrorImageRes(R.drawable.ic_picture_error);
        chatAdapter = new ChatAdapter(requireContext());
        binding.chatLayout.getMessageLayout().setAdapter(chatAdapter);
        binding.chatLayout.setMsgEmptySpaceClickListener(this::scrollToBottom);
        chatAdapter.addChildClickViewIds(R.id.iv_img, itemChildClickListener);
        chatAdapter.addChildClickViewIds(R.id.iv_headImg, itemChildClickListener);
        binding.inputLayout.setInputListener(inputListener);
        binding.inputLayout.setSendTextListener(sendTextListener);
        binding.inputLayout.setInputHint("此处输入聊天内容");
        // Typing is enabled only when isServer() is true.
        binding.inputLayout.setInputEnabled(isServer());
        binding.inputLayout.setQuickSpeaks(getResources().getStringArray(R.array.server_quick_speak));
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        // Checks run in this order, so a user who passes more than one check gets the first
        // matching role.
        if (isServer()) {
            userRole = 1;
        } else if (isStaff()) {
            userRole = 2;
        } else if (isAdmin()) {
            userRole = 3;
        }
        // The picker style is built here so it exists before the plus button can open the picker.
        initPictureStyle();
        loadMessages();
        EventBus.getDefault().post(createActionMessage(2));
    }


    private void loadMessages() {
        // Rows come newest-first by id, pageSize at a time, offset by the pages already shown; the
        // result arrives asynchronously in onMessagesLoaded.
        LitePal.limit(pageSize)
                .offset((page - 1) * pageSize)
                .order("id desc")
                .where("roomId=? ", chatUser.getRoomId() + "")
                .findAsync(ChatMsgInfo.class)
                .listen(this::onMessagesLoaded);
    }

    private void onMessagesLoaded(List messages) {
        // The room's total is recounted on every load, so messages saved since the last page are
        // included.
        messageCount = LitePal.where("roomId=? ", chatUser.getRoomId() + "")
                .count(ChatMsgInfo.class);
        // With an empty room the loading indicator is hidden right away.
        if (messageCount == 0) {
            binding.chatLayout.hideLoading();
        }
        if (page == 1) {
            // Page 1 replaces the adapter's data, then a history hint line is added after it when
            // the room holds any message.
            chatAdapter.setData(messages);
            binding.refreshLayout.finishRefresh();
            if (messageCount > 0) {
                chatAdapter.scrollToBottom(createHintMessage(getString(R.string.up_is_history)));
            }
        } else {
            // A later page stops paging once the adapter already holds as many items as the room
            // count; otherwise the page is added with addData(messages, false).
            if (chatAdapter.getItemCount() == messageCount) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.chatLayout.hideLoading();
            } else {
                chatAdapter.addData(messages, false);
                binding.refreshLayout.finishRefresh();
            }
        }
        // On the first page only, a viewer who is not the server sees an offline tip when the
        // peer's server_online flag is false.
        if (chatUser != null && !chatUser.isServer_online() && !isServer() && page == 1) {
            chatAdapter.scrollToBottom(createTipMessage(getString(R.string.server_off_line_tip)));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Read here because onAttach runs before onCreateView, where initViews and
            // loadMessages need the room id.
            chatUser = (ChatUserInfo.DataBean) getArguments().getSerializable("chatUser");
        }
    }

    @Override
    public boolean onBackPressed() {
        // An open image viewer takes the back press first; only when it does not handle it does
        // the base class get it.
        if (imageWatcher != null && imageWatcher.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }


    private void uploadImage(String path) {
        Logger.d("ServerFragment", "upload file path:" + path);
        // The JSON part carries the sender uid, a fresh gid and type 1; it is sent as a text/plain
        // part next to the file part named "file".
        HashMap<Object, Object> map = new HashMap<>();
        map.put("uid", getCurrentUid());
        map.put("gid", UUID.randomUUID().toString());
        map.put("type", 1);
        JSONObject jsonObject = new JSONObject(map);
        File file = new File(path);
        RequestBody fileRequestBody = RequestBody.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(jsonObject.toString(), mediaType);
        // The request runs on the io scheduler and its callbacks on the main thread, so onNext can
        // touch the adapter directly.
        HttpClient.create(PoemService.class)
                .uploadChatFile(body, fileBodyPart)
                .subscribeOn(Schedulers.io())
                .observeOn(RxUtils.main())
                .subscribe(new DefaultObserver<UploadInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // A failed upload is only logged: no message is built, saved or shown.
                        super.onFailure(code, errorMsg);
                        Logger.e("ServerFragment", "updateAvatar onFailure: " + errorMsg);
                    }

                    @Override
                    public void onNext(UploadInfo info) {
                        super.onNext(info);
                        // A successful upload goes through the same save, show and post steps as a
                        // text message.
                        ChatMsgInfo messageInfo = createImageMessage(info);
                        if (messageInfo == null) {
                            return;
                        }
                        saveLastMessage(messageInfo);
                        chatAdapter.scrollToBottom(messageInfo);
                        EventBus.getDefault().post(messageInfo);
                    }
                });
    }

    /**
     * Only hides the soft keyboard; it is the click handler for empty space in the chat list.
     */
    private void scrollToBottom() {
        binding.inputLayout.hideSoftInput();
    }

    private final InputLayout.InputListener inputListener = new InputLayout.InputListener() {
        @Override
        public void onSendText(String content) {
            // Same sequence as sendText: the message is saved before it is shown and posted, and a
            // null message (no chatUser) is dropped.
            ChatMsgInfo msg = createTextMessage(content);
            if (msg != null) {
                saveLastMessage(msg);
                chatAdapter.scrollToBottom(msg);
                EventBus.getDefault().post(msg);
            }
        }

        @Override
        public void onInputClosed() {
            binding.chatLayout.closeInput();
        }

        @Override
        public void onAlbumClick() {
            // Asks for storage permission with request code 1 and the shared explanation string.
            requestPermission(Permission.STORAGE, 1, getString(R.string.com_permission_request_init), true);
        }
    };

    /**
     * Second entry point for text, used by the input bar's send listener alongside onSendText.
     */
    private final InputLayout.SendTextListener sendTextListener = this::sendText;

    private void sendText(String content) {
        ChatMsgInfo msg = createTextMessage(content);
        if (msg != null) {
            saveLastMessage(msg);
            chatAdapter.scrollToBottom(msg);
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * Returns null when chatUser is not set; otherwise a msg_type 1, action 4 message from the
     * MMKV profile to the room's peer, stamped with userRole, a fresh gid and the current time.
     */
    public ChatMsgInfo createTextMessage(String content) {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        if (chatUser == null) {
            return null;
        }
        String nickNameNew = mmkv.decodeString("USER_N_N", "");
        String header = mmkv.decodeString("USER_H_I", "");
        String currentUid = mmkv.decodeString("USER_I", "");
        ChatMsgInfo msgInfo = new ChatMsgInfo();
        msgInfo.setRoomId(chatUser.getRoomId());
        msgInfo.setContent(content);
        msgInfo.setUser_role(userRole);
        msgInfo.setAction(4);
        msgInfo.setGid(UUID.randomUUID().toString());
        msgInfo.setMsg_type(1);
        msgInfo.setType(3);
        msgInfo.setSend(true);
        msgInfo.setSend_time(System.currentTimeMillis());
        msgInfo.setCreate_time(DateUtils.now());
        msgInfo.setFrom_uid(currentUid);
        msgInfo.setFrom_avatar(header);
        msgInfo.setFrom_name(nickNameNew);
        msgInfo.setTo_uid(chatUser.getUid());
        msgInfo.setTo_avatar(chatUser.getAvatar());
        msgInfo.setTo_name(chatUser.getNickName());
        return msgInfo;
    }

    /**
     * A local-only tip line: msg_type 4 with timestamps but no room id, gid or sender, and it is
     * never saved.
     */
    private ChatMsgInfo createTipMessage(String msg) {
        ChatMsgInfo msgInfo = new ChatMsgInfo();
        msgInfo.setContent(msg);
        msgInfo.setSend_time(System.currentTimeMillis());
        msgInfo.setCreate_time(DateUtils.now());
        msgInfo.setMsg_type(4);
        return msgInfo;
    }

    /**
     * A local-only hint line: msg_type 3 with content only, added to the adapter and never saved.
     */
    private ChatMsgInfo createHintMessage(String hint) {
        ChatMsgInfo msgInfo = new ChatMsgInfo();
        msgInfo.setContent(hint);
        msgInfo.setMsg_type(3);
        return msgInfo;
    }

    private final OnRefreshListener refreshListener = this::onRefreshHistory;

    private void onRefreshHistory(RefreshLayout refreshLayout) {
        // Another page exists only while the count exceeds what is loaded so far, e.g. with 20
        // messages page 2 gives 20 > 16 and loads page 3, then page 3 gives 20 > 24 false and
        // paging ends.
        if (messageCount > page * pageSize) {
            page += 1;
            loadMessages();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            binding.chatLayout.hideLoading();
        }
    }

    private final BaseQuickAdapter.OnItemChildClickListener<ChatMsgInfo> itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener<>() {
        @Override
        public void 肌緭(@NonNull BaseQuickAdapter<ChatMsgInfo, ?> baseQuickAdapter, @NonNull View view, int i) {
            // Positions that return no item are ignored.
            ChatMsgInfo item = baseQuickAdapter.getItem(i);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.iv_img) {
                // The keyboard is hidden before the image viewer opens over the chat.
                binding.inputLayout.hideSoftInput();
                imageWatcher.show(chatAdapter.getChatUserOrNull(),
                        chatAdapter.sendText(Uri.parse(ImageListUtils.parseUrl(item.getImg_url()))));
            } else if (view.getId() == R.id.iv_headImg && !item.isSend()) {
                ARouter.getInstance().build("/mine/HomePageActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("share_avatar", item.getFrom_avatar())
                        .withString("userId", item.getFrom_uid())
                        .navigation(requireContext());
            }
        }
    };


    /**
     * Opens the image gallery for a single picture, without the camera entry, using the style from
     * initPictureStyle.
     */
    public void openPicker() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(PictureImageEngine.createInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(1)
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each picked file is uploaded separately; the compressed copy is
                        // preferred and the real path is used when no compressed path was
                        // produced.
                        for (LocalMedia media : result) {
                            String uploadFile = media.getCompressPath();
                            if (TextUtils.isEmpty(uploadFile)) {
                                uploadFile = media.getRealPath();
                            }
                            uploadImage(uploadFile);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Builds the number-style selector look: main list, preview gallery, title bar and bottom bar,
     * then joins them into selectorStyle.
     */
    private void initPictureStyle() {
        selectorStyle = new PictureSelectorStyle();
        SelectMainStyle mainStyle = new SelectMainStyle();
        // 是否是数字选择风格
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.album_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(requireContext(), R.color.unused_color));
        mainStyle.setSelectNormalText(R.string.ps_send);
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);
        mainStyle.setAdapterPreviewGalleryItemSize(AppNameUtil.dp(requireContext(), 52));
        // 底部预览选中样式
        mainStyle.setPreviewSelectText(R.string.ps_select);
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(requireContext(), R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(AppNameUtil.dp(requireContext(), 6));
        mainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        mainStyle.setSelectText(R.string.ps_send_num);
        mainStyle.setSelectTextColor(ContextCompat.getColor(requireContext(), R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);

        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);

        // 底部NavBar 风格
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(requireContext(), R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(requireContext(), R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
    }

    @Override
    public void onPlusClick(int clickIndex) {
        super.onPlusClick(clickIndex);
        openPicker();
    }

    //保存消息到本地
    private void saveLastMessage(ChatMsgInfo messageInfo) {
        // Writes the room's summary row and then the message itself; the summary is keyed by room
        // id, so saveOrUpdate updates the existing row for this room or inserts one.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setRoomId(messageInfo.getRoomId());
        // Text messages use their content as the last message, image messages a formatted image
        // label; any other msg_type leaves lastMsg unset.
        switch (messageInfo.getMsg_type()) {
            case 1:
                chatInfo.setLastMsg(messageInfo.getContent());
                break;
            case 2:
                chatInfo.setLastMsg(String.format(Locale.CHINA, getString(R.string.com_kuo), getString(R.string.com_image)));
                break;
        }
        chatInfo.setTime(DateUtils.now());
        chatInfo.setType(messageInfo.getType());
        chatInfo.setOwner(getCurrentUid());
        chatInfo.saveOrUpdate("roomId=?", String.valueOf(messageInfo.getRoomId()));
        // The message row saved here is what loadMessages reads back when history is paged.
        messageInfo.save();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
    }
}
