/*
 * Bean for one chat message that is also a LitePal model and a BaseEvent. The same object can be
 * stored as a row and passed where a BaseEvent is expected. It carries routing fields (type,
 * action, roomId, gid) and the message type and content. It also holds extra, image url, thumbnail
 * and params fields, sender and receiver uid, name and avatar, the user role, two timestamps and a
 * send flag.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

import unnamed.BaseEvent;

/**
 * 聊天消息(socket 收发的 JSON, 同时存本地表, 按 roomId 查询, id 排序)
 */
public class ChatMsgInfo extends LitePalSupport implements BaseEvent {
    private int type;
    private int action;
    private int roomId;
    private String gid;
    /**
     * Separate from type. type and action describe the message envelope, while msg_type sits next
     * to the content, extra and image fields.
     */
    private int msg_type;
    private String content;
    private String extra;
    /**
     * The three image fields are independent Strings. A text message can leave them null, and
     * nothing here checks that they agree with msg_type.
     */
    private String img_url;
    private String img_thumb_url;
    private String img_params;
    /**
     * Sender and receiver each have a uid, name and avatar. Any code that swaps them must move all
     * three fields together.
     */
    private String from_uid;
    private String from_name;
    private String from_avatar;
    private String to_uid;
    private String to_name;
    private String to_avatar;
    /**
     * Has only a setter, so its value can be written but not read back through this class.
     */
    private int user_role;
    /**
     * Two timestamps with different types: create_time is text, while send_time is a long that has
     * a setter and no getter.
     */
    private String create_time;
    private long send_time;
    /**
     * A boolean that reads false until setSend(true) is called.
     */
    private boolean send;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    public int getMsg_type() { return msg_type; }
    public void setMsg_type(int msg_type) { this.msg_type = msg_type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExtra() { return extra; }
    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public String getImg_thumb_url() { return img_thumb_url; }
    public void setImg_thumb_url(String img_thumb_url) { this.img_thumb_url = img_thumb_url; }
    public String getImg_params() { return img_params; }
    public void setImg_params(String img_params) { this.img_params = img_params; }
    public String getFrom_uid() { return from_uid; }
    public void setFrom_uid(String from_uid) { this.from_uid = from_uid; }
    public String getFrom_name() { return from_name; }
    public void setFrom_name(String from_name) { this.from_name = from_name; }
    public String getFrom_avatar() { return from_avatar; }
    public void setFrom_avatar(String from_avatar) { this.from_avatar = from_avatar; }
    public String getTo_uid() { return to_uid; }
    public void setTo_uid(String to_uid) { this.to_uid = to_uid; }
    public String getTo_name() { return to_name; }
    public void setTo_name(String to_name) { this.to_name = to_name; }
    public String getTo_avatar() { return to_avatar; }
    public void setTo_avatar(String to_avatar) { this.to_avatar = to_avatar; }
    public void setUser_role(int user_role) { this.user_role = user_role; }
    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
    public void setSend_time(long send_time) { this.send_time = send_time; }
    public boolean isSend() { return send; }
    public void setSend(boolean send) { this.send = send; }
}
