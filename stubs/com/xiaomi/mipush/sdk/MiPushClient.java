// Stands in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush): the command names and registerPush.
// Callers: XMPushReceiver, ThirdLoginActivity.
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
}
