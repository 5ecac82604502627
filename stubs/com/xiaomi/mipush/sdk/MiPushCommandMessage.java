// Stands in for com.xiaomi.mipush.sdk.MiPushCommandMessage (Xiaomi MiPush). Caller: XMPushReceiver.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Nothing here sets the fields, so each getter returns null or 0.
 */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", arguments=" + commandArguments + "}";
    }
}
