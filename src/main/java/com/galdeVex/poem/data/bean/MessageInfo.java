/*
 * A LitePal-backed message row in which each field becomes a column, saved and loaded through
 * LitePalSupport. id has only a getter, and notificationId, type, description, owner and has_read
 * only have setters. Those five are read back only through database queries on their columns.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 消息(本地表, 按 msgId、owner、state 查询)
 */
public class MessageInfo extends LitePalSupport {
    /**
     * id has no setter, and nothing in this class assigns it.
     */
    private int id;
    private String msgId;
    private int notificationId;
    private int type;
    private int kind;
    private String title;
    private String description;
    private String content;
    /**
     * time is stored as text, so sorting by this column compares strings, not numbers. For
     * example, "9" sorts after "10".
     */
    private String time;
    private int state;
    /**
     * has_read and state are separate fields, so changing one does not update the other.
     */
    private boolean has_read;
    private String owner;
    private String routePath;
    /**
     * tagId and tagKey have the same types as the id and key fields of PushNoticeInfo.
     */
    private int tagId;
    private String tagKey;

    public int getId() { return id; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public void setNotificationId(int notificationId) { this.notificationId = notificationId; }
    public void setType(int type) { this.type = type; }
    public int getKind() { return kind; }
    public void setKind(int kind) { this.kind = kind; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public void setOwner(String owner) { this.owner = owner; }
    public void setHas_read(boolean has_read) { this.has_read = has_read; }
    public String getRoutePath() { return routePath; }
    public void setRoutePath(String routePath) { this.routePath = routePath; }
    public int getTagId() { return tagId; }
    public void setTagId(int tagId) { this.tagId = tagId; }
    public String getTagKey() { return tagKey; }
    public void setTagKey(String tagKey) { this.tagKey = tagKey; }
}
