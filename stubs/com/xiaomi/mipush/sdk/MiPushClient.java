// Stands in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush): the command names and the calls the app makes.
// Callers: XMPushReceiver, ThirdLoginActivity, MessageDetailActivity.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";

    /** No push service is rebuilt: the device is never registered. */
    public static void registerPush(Context context, String appID, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void setUserAccount(Context context, String account, String category) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    /** An unregistered device has no topics. */
    public static java.util.List<String> getAllTopic(Context context) {
        return new java.util.ArrayList<>();
    }

    /** Reports a notification opened from the app's own list; an unregistered device reports nothing. */
    public static void reportMessageClicked(Context context, String msgId) {
    }

    public static void setLocalNotificationType(Context context, int type) {
    }
}
