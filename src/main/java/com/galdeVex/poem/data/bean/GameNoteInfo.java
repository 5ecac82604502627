/*
 * Stores one finished game record as a LitePal row, so each instance field maps to a table column
 * and the record is saved through the inherited LitePalSupport methods. It keeps the owner, the
 * game kind and group with their names, mode, room, start, end and creation times, result with
 * reason, question counts, income, and the reward and cost values that GameMatchEventInfo and
 * GameProjectInfo also carry. All members are getters and setters without checks. toString dumps
 * most of the fields.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

public class GameNoteInfo extends LitePalSupport {

    private String owner;
    private int kindId;
    /**
     * KindName starts with a capital letter, unlike its neighbours. Its accessors are still
     * getKindName and setKindName, and the setter can assign it without this because the parameter
     * kindName differs in case.
     */
    private String KindName;
    private int groupId;
    private String groupName;
    private int mode;
    /**
     * startTime, endTime and createTime are longs with no unit fixed here, and nothing in the
     * class relates them to each other, so any ordering between them is up to the caller.
     */
    private long startTime;
    private long endTime;
    private int roomId;
    private long createTime;
    private int result;
    private int p_reward;
    private int win_reward;
    private int training_cost;
    private int competition_cost;

    public int getCompetition_cost() {
        return competition_cost;
    }

    public void setCompetition_cost(int competition_cost) {
        this.competition_cost = competition_cost;
    }

    public int getTraining_cost() {
        return training_cost;
    }

    public void setTraining_cost(int training_cost) {
        this.training_cost = training_cost;
    }

    public int getP_reward() {
        return p_reward;
    }

    public void setP_reward(int p_reward) {
        this.p_reward = p_reward;
    }

    public int getWin_reward() {
        return win_reward;
    }

    public void setWin_reward(int win_reward) {
        this.win_reward = win_reward;
    }

    /**
     * reason stays null, and income and the three question counts stay 0, until set; the counts
     * are stored independently, so nothing keeps rightNum plus wrongNum equal to totalNum.
     */
    private String reason;
    private int income;
    /**
     * 总共题目
     */
    private int totalNum;
    /**
     * 正确题目数
     */
    private int rightNum;
    /**
     * 错误题目数
     */
    private int wrongNum;

    public String getOwner() {
        return owner;
    }

    public int getKindId() {
        return kindId;
    }

    public String getKindName() {
        return KindName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMode() {
        return mode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    public int getIncome() {
        return income;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public void setKindName(String kindName) {
        KindName = kindName;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    /**
     * Lists owner through wrongNum plus income, but not p_reward, win_reward, training_cost or
     * competition_cost, so those four never show in this string.
     */
    @Override
    public String toString() {
        return "GameNoteInfo{" +
                "owner='" + owner + '\'' +
                ", kindId=" + kindId +
                ", KindName='" + KindName + '\'' +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", mode=" + mode +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", roomId=" + roomId +
                ", createTime=" + createTime +
                ", result=" + result +
                ", reason='" + reason + '\'' +
                ", totalNum=" + totalNum +
                ", rightNum=" + rightNum +
                ", wrongNum=" + wrongNum +
                ", income=" + income +
                '}';
    }
}
