/*
 * A read-only notice payload holding msgId, code, kind, id, key and routePath. It has no setters,
 * so its values come only from reflection.
 */
package com.galdevex.poem.data.bean;

public class PushNoticeInfo {
    private String msgId;
    private int code;
    private int kind;
    private int id;
    private String key;
    private String routePath;

    public String getMsgId() { return msgId; }
    public int getCode() { return code; }
    public int getKind() { return kind; }
    public int getId() { return id; }
    public String getKey() { return key; }
    public String getRoutePath() { return routePath; }
}
