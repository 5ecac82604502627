// Stands in for com.xiaomi.mipush.sdk.ErrorCode (Xiaomi MiPush). Caller: XMPushReceiver.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
