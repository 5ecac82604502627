/*
 * LitePal model for one customer-service session row, also the element type in CustomListInfo. It
 * holds the peer uid, name, avatar, last message and its type, time, unread count and owner. Every
 * field except id has a getter and a setter.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 客服会话(本地表, 按 owner 查询, time 排序)
 */
public class CustomInfo extends LitePalSupport {
    /**
     * Getter only. Code here cannot set it, and it stays 0 until a value is stored into the field
     * from elsewhere.
     */
    private int id;
    private String uid;
    private String name;
    private String avatar;
    private String last_msg;
    private int msg_type;
    /**
     * Kept as text, so ordering rows by time compares strings, not numbers.
     */
    private String time;
    /**
     * An int count that reads 0 when never assigned.
     */
    private int unread;
    private String owner;

    public int getId() { return id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getLast_msg() { return last_msg; }
    public void setLast_msg(String last_msg) { this.last_msg = last_msg; }
    public int getMsg_type() { return msg_type; }
    public void setMsg_type(int msg_type) { this.msg_type = msg_type; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getUnread() { return unread; }
    public void setUnread(int unread) { this.unread = unread; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
}
