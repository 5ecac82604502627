// Stands in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi MiPush). Caller: XMPushReceiver.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * No field is ever set here, so the getters give null or 0 and getExtra gives an empty map.
 */
public class MiPushMessage {
    private String messageId;
    private String title;
    private String description;
    private String content;
    private int notifyId;
    private int passThrough;
    private final Map<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", content=" + content + ", extra=" + extra + "}";
    }
}
