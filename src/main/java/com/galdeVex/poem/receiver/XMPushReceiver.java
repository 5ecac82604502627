/*
 * Receives MiPush SDK callbacks and turns them into local state. Notification messages are stored
 * as MessageInfo records, pass-through messages with a known push code are stored as
 * PlacardItemInfo records, and command results are written to the push_info_tb MMKV store. Both
 * the arrival and the click of a notification go through saveNotification, and each save posts a
 * MessageEvent on the default EventBus. A successful register command starts further commands
 * (alias, topic, account), and their results come back through onCommandResult.
 */
package com.galdeVex.poem.receiver;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.galdeVex.poem.R;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.data.bean.PlacardItemInfo;
import com.galdevex.poem.data.bean.PushNoticeInfo;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.ActivityStack;
import unnamed.MessageEvent;

/**
 * 小米推送消息接收
 */
public class XMPushReceiver extends PushMessageReceiver {

    /**
     * Returns the current time as yyyy-MM-dd HH:mm:ss in the default time zone; building a new
     * formatter on each call keeps the non-thread-safe SimpleDateFormat unshared.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    public static final String TAG = "XMPushReceiver";
    /**
     * These fields cache the last successful command arguments, and mContext is captured in
     * onCommandResult and reused there for later SDK calls.
     */
    public String mRegId;
    public String mAlias;
    public String mAccount;
    public String mTopic;
    public Context mContext;



    /**
     * 通知点击行为
     */
    private void handleNotificationClick(Context context ,  MiPushMessage message) {
        // The msg extra must hold PushNoticeInfo JSON; without it the click neither saves nor
        // navigates.
        if (TextUtils.isEmpty(message.getExtra().get("msg"))) {
            Logger.e(TAG, "获取到msg字段数据为空");
            return;
        }
        PushNoticeInfo pushNoticeInfo = new Gson().fromJson(message.getExtra().get("msg"), PushNoticeInfo.class);

        // Saving on click repeats the save made on arrival, and the msgId=? condition in
        // saveNotification keys both saves on the same message id.
        saveNotification(context,message);

        Logger.d(TAG, "通知 点击行为: " + pushNoticeInfo.toString());


        // If the counter is nonzero, the detail page opens directly. Otherwise it opens in a new
        // task.
        if (ActivityStack.getInstance().size() > 0) {
            ARouter.getInstance().build("/mine/MessageDetailActivity")
                    .withString("msgId" , message.getMessageId())
                    .navigation();
        } else {
            ARouter.getInstance().build("/mine/MessageDetailActivity")
                    .withString("msgId", message.getMessageId())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .navigation();
        }
    }

    /**
     * 保存接收通知数据
     */
    private void saveNotification(Context context, MiPushMessage message) {
        Logger.v(TAG, "进行消息保存 ---》 开始" + message.getContent());
        // The payload is parsed again here, so the msg extra must be present;
        // onNotificationMessageArrived and handleNotificationClick both check for it before
        // calling.
        PushNoticeInfo pushNoticeInfo = new Gson().fromJson(message.getExtra().get("msg"), PushNoticeInfo.class);

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setNotificationId(message.getNotifyId());
        messageInfo.setMsgId(message.getMessageId());
        messageInfo.setDescription(message.getDescription());
        messageInfo.setTime(getSimpleDate());
        // Type is fixed at 1 for every record saved here, while kind, route path, tag id and tag
        // key come from the parsed msg payload.
        messageInfo.setType(1);
        messageInfo.setTitle(message.getTitle());
        messageInfo.setContent(message.getContent());
        messageInfo.setKind(pushNoticeInfo.getCode());
        messageInfo.setRoutePath(pushNoticeInfo.getRoutePath());
        messageInfo.setTagId(pushNoticeInfo.getId());
        messageInfo.setTagKey(pushNoticeInfo.getKey());
        // The owner is the current user id from user_tb, or an empty string when none is stored.
        messageInfo.setOwner(MMKV.mmkvWithID("user_tb").decodeString("USER_I", ""));
        // The save is keyed on the push message id through the msgId=? condition.
        messageInfo.saveOrUpdate("msgId=?", message.getMessageId());


        EventBus.getDefault().post(new MessageEvent(1));
    }

    private void savePassThrough(Context context, MiPushMessage message) {
        // Only messages flagged as pass-through (value 1) with a non-empty pushCode go further,
        // and any other code is ignored without a log.
        if (null == message || message.getPassThrough() != 1) return;
        if (TextUtils.isEmpty(message.getExtra().get("pushCode"))) {
            Logger.e(TAG, "获取到pushCode字段数据为空");
            return;
        }
        if (Objects.equals(message.getExtra().get("pushCode"), "10001")) {
            //获取到铭文详情信息
            PlacardItemInfo placardItemInfo = new Gson().fromJson(message.getExtra().get("msg"), PlacardItemInfo.class);
            placardItemInfo.saveOrUpdate("gid=?", placardItemInfo.getGid());
            Logger.v(TAG, placardItemInfo.toString());

            // The event carries the gid of the item just saved.
            EventBus.getDefault().post(new MessageEvent(2,1, placardItemInfo.getGid()));
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        mContext = context;
        Logger.w(TAG, "发送命令后的响应结果: " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Holds the first argument, or null when the SDK returned none; for register this is the
        // registration id.
        String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        MMKV mmkv = MMKV.mmkvWithID("push_info_tb");
        String logInfo = null;
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {    //注册命令
            if (miPushCommandMessage.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg;
                logInfo = context.getString(R.string.com_register_success);
                mmkv.encode("USER_REG_ID", mRegId);
                Logger.d(TAG, "onCommandResult: mRegId: " + mRegId);

                //以imei的方式上传
                String imei = DeviceUtils.getCachedAndroidId(context, 1);
                // The cached device id from DeviceUtils becomes the alias, and the result arrives
                // later as COMMAND_SET_ALIAS.
                if (!TextUtils.isEmpty(imei)) {
                    MiPushClient.setAlias(context, imei, null);
                }

                //上传手机品牌属性
                String phoneBrand = Build.MANUFACTURER;
                if (!TextUtils.isEmpty(phoneBrand)) {
                    // Example: manufacturer X gives the topic PhoneBrand=X, which is reported back
                    // through COMMAND_SUBSCRIBE_TOPIC.
                    String property = "PhoneBrand=" + phoneBrand;
                    MiPushClient.subscribe(context, property, null);
                }


                //上传ID
                String userId = MMKV.mmkvWithID("user_tb").decodeString("USER_I", "");
                // Sent even when USER_I is empty, in which case the account is an empty string.
                MiPushClient.setUserAccount(mContext, userId, null);




            } else {
                logInfo = context.getString(R.string.com_register_fail);
            }
            Logger.v(TAG, logInfo);
        } else if (MiPushClient.COMMAND_SET_ALIAS.equals(command)) {
            // 设置别名
            if (miPushCommandMessage.getResultCode() == ErrorCode.SUCCESS) {
                mAlias = miPushCommandMessage.getCommandArguments().get(0);
                mmkv.encode("USER_ALIAS", mAlias);
                Logger.d(TAG, "onCommandResult: mAlias=" + mAlias);
            }
        } else if (MiPushClient.COMMAND_SET_ACCOUNT.equals(command)) {
            //设置账号
            if (miPushCommandMessage.getResultCode() == ErrorCode.SUCCESS) {
                mAccount = miPushCommandMessage.getCommandArguments().get(0);
                mmkv.encode("USER_ACCOUNT", mAccount);
                Logger.d(TAG, "onCommandResult: mAccount=" + mAccount);
            }
        } else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
            //订阅主题
            if (miPushCommandMessage.getResultCode() == ErrorCode.SUCCESS) {
                mTopic = miPushCommandMessage.getCommandArguments().get(0);
                StringBuilder sb = new StringBuilder();
                // Joins all subscribed topics with #, then appends the new topic if its text is
                // not already in the string. Example: topics [a, b] and new topic c give a#b#c,
                // and an empty list gives just c.
                List<String> topics = MiPushClient.getAllTopic(mContext);
                for (String topic : topics) {
                    if (sb.length() > 0) {
                        sb.append("#" + topic);
                    } else {
                        sb.append(topic);
                    }
                }

                if (sb.length() == 0) {
                    sb.append(mTopic);
                } else {
                    // indexOf is a substring test on the joined text.
                    if (sb.indexOf(mTopic) == -1) {
                        sb.append("#" + mTopic);
                    }
                }

                mmkv.encode("USER_TOPIC", sb.toString());
                Logger.d(TAG, "onCommandResult: mTopic=" + sb.toString());
            }
        }

        // Sent after every command with DEFAULT_ALL, whatever the command or its result.
        MiPushClient.setLocalNotificationType(mContext, Notification.DEFAULT_ALL);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Logger.i(TAG, "接收服务器向客户端发送的通知消息，" +
                " message: " + miPushMessage.toString());
        // A notification without a msg extra is logged and not stored.
        if (TextUtils.isEmpty(miPushMessage.getExtra().get("msg"))) {
            Logger.e(TAG, "获取到msg字段数据为空");
            return;
        }
        saveNotification(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger.i(TAG, "点击通知出发  消息： " + message.toString());
        // Click handling also saves, so a click on a notification whose arrival was not delivered
        // still creates the record.
        handleNotificationClick(context, message);
    }





    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Only pass-through messages carrying pushCode 10001 are stored; see savePassThrough.
        Logger.i(TAG, "接收到透传消息 message:" + message.toString());
        //保存铭文
        savePassThrough(context, message);
    }






}
