/*
 * Carries one game action together with the player, opponent, room and timing values that go with
 * it. Only action, order, from and uid can be read back through getters. Every other field only
 * has a setter, so outside code sees those values only by reflecting over the fields, as
 * serializing the whole object does.
 */
package com.galdevex.poem.data.bean;

import unnamed.BaseEvent;

/**
 * 对战游戏动作(经 socket 发送)
 */
public class GameActionInfo implements BaseEvent {
    /**
     * type has a setter but no getter, unlike action, so code here cannot read it back.
     */
    private int type;
    private int action;
    private int order;
    private int from;
    private String uid;
    private String otherUid;
    private String token;
    private int roomId;
    private int mode;
    private int groupId;
    private int gameType;
    private int gameSequence;
    private int kindId;
    /**
     * This is the only long field; all other numeric values are ints.
     */
    private long deviceTime;

    public void setType(int type) { this.type = type; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public int getFrom() { return from; }
    public void setFrom(int from) { this.from = from; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public void setOtherUid(String otherUid) { this.otherUid = otherUid; }
    public void setToken(String token) { this.token = token; }
    public void setRoomId(int roomId) { this.roomId = roomId; }
    public void setMode(int mode) { this.mode = mode; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public void setGameType(int gameType) { this.gameType = gameType; }
    public void setGameSequence(int gameSequence) { this.gameSequence = gameSequence; }
    public void setKindId(int kindId) { this.kindId = kindId; }
    public void setDeviceTime(long deviceTime) { this.deviceTime = deviceTime; }
}
