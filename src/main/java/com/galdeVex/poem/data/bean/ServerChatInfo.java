/*
 * Holds one customer-service chat message as a mutable bean: every field has a getter and most
 * have a setter, so a message can be built up one field at a time. Extending LitePalSupport lets
 * the same object be saved and loaded as a LitePal row. Implementing BaseEvent lets it be passed
 * wherever a BaseEvent is expected. Int fields such as type, action, role and msg_type read 0
 * until set, so a value of 0 cannot be told apart from an unset one.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

import unnamed.BaseEvent;

/**
 * 客服消息(socket 收发的 JSON, 同时存本地表, 按 uid 查询, id 排序)
 */
public class ServerChatInfo extends LitePalSupport implements BaseEvent {
    private int type;
    private int action;
    private String gid;
    private String uid;
    private String s_uid;
    private String from_uid;
    private String from_name;
    private String from_avatar;
    /**
     * to_uid has a getter but no setter, so only code inside this class or reflection can change
     * it.
     */
    private String to_uid;
    private int role;
    private int msg_type;
    private String content;
    private String url;
    private String thumb_url;
    /**
     * extra likewise has only a getter.
     */
    private String extra;
    /**
     * create_time is a plain String; no parsing or format check happens here.
     */
    private String create_time;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getS_uid() { return s_uid; }
    public void setS_uid(String s_uid) { this.s_uid = s_uid; }
    public String getFrom_uid() { return from_uid; }
    public void setFrom_uid(String from_uid) { this.from_uid = from_uid; }
    public String getFrom_name() { return from_name; }
    public void setFrom_name(String from_name) { this.from_name = from_name; }
    public String getFrom_avatar() { return from_avatar; }
    public void setFrom_avatar(String from_avatar) { this.from_avatar = from_avatar; }
    public String getTo_uid() { return to_uid; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public int getMsg_type() { return msg_type; }
    public void setMsg_type(int msg_type) { this.msg_type = msg_type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public String getExtra() { return extra; }
    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
}
