/*
 * LitePal model for one chat session row, also used as the list element type in ChatServerInfo. It
 * holds the room, peer uid, names, avatar, last message and its type, unread count, time, owner
 * and homeowner.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 聊天会话(本地表, 按 owner 与 roomId 查询, time 排序)
 */
public class ChatInfo extends LitePalSupport {
    private int id;
    private int roomId;
    private String uid;
    private String name;
    private String userName;
    private String avatar;
    private String lastMsg;
    private int msgType;
    /**
     * type, unread, time, owner, homeowner and userName have setters but no getters. Code that
     * needs their values must read them through the table, not this class.
     */
    private int type;
    private int unread;
    /**
     * Kept as a String, so any ordering by time compares text, not numbers.
     */
    private String time;
    private String owner;
    private String homeowner;

    public int getId() { return id; }
    public int getRoomId() { return roomId; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getLastMsg() { return lastMsg; }
    public void setLastMsg(String lastMsg) { this.lastMsg = lastMsg; }
    public int getMsgType() { return msgType; }
    public void setType(int type) { this.type = type; }
    public void setUnread(int unread) { this.unread = unread; }
    public void setTime(String time) { this.time = time; }
    public void setOwner(String owner) { this.owner = owner; }
    public void setHomeowner(String homeowner) { this.homeowner = homeowner; }
}
