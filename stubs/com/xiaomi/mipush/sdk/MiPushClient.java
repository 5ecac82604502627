// Stands in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush): the command names only.
// Caller: XMPushReceiver.
package com.xiaomi.mipush.sdk;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
}
