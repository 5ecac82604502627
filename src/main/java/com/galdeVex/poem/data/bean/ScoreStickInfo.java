/*
 * Records one answering session: the question type and its name, the owner, counts of total, right
 * and wrong answers, start and end stamps, a date string and an income value. Extending
 * LitePalSupport lets each record be saved and queried through LitePal's SQLite mapping, and
 * toString prints every field for logging. Nothing here links totalNum to rightNum plus wrongNum,
 * or eTime to sTime, so any such relation depends on the callers that fill the record.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Description:答题模式的bean
 */
public class ScoreStickInfo extends LitePalSupport {

    public int questionType;
    public String questionTypeName;
    public String owner;
    public int totalNum;
    public int rightNum;
    public int wrongNum;
    /**
     * These are plain longs whose unit is whatever callers store, and nothing checks that eTime is
     * not earlier than sTime.
     */
    public long sTime;
    public long eTime;
    /**
     * The date is kept as a string beside the numeric stamps, so no format is enforced.
     */
    public String date;
    public int income;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public long getSTime() {
        return sTime;
    }

    public void setSTime(long sTime) {
        this.sTime = sTime;
    }

    public long getETime() {
        return eTime;
    }

    public void setETime(long eTime) {
        this.eTime = eTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    @Override
    public String toString() {
        // Only questionTypeName is wrapped in single quotes; owner and date print bare, and any
        // null string field prints as null.
        return "ScoreStickInfo{" +
                "questionType=" + questionType +
                ", questionTypeName='" + questionTypeName + '\'' +
                ", owner=" + owner +
                ", totalNum=" + totalNum +
                ", rightNum=" + rightNum +
                ", wrongNum=" + wrongNum +
                ", sTime=" + sTime +
                ", eTime=" + eTime +
                ", date=" + date +
                ", income=" + income +
                '}';
    }
}
