/*
 * Stores one answering record as a LitePal row: type, template id, uid and gid strings, total,
 * right and wrong counts, start and end times and a date as strings, a score and an income.
 * getKindName derives a label from type instead of reading a field, and toString prints a summary
 * of the fields.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 用户战绩统计
 */
public class KnowledgeInfo extends LitePalSupport {
    private int type;
    /**
     * 试题模板Id
     */
    private int template_id;
    /**
     * 用户Id
     */
    private String uid;
    private String gid;
    /**
     * 总数量
     */
    private int total_num;
    /**
     * 正确数量
     */
    private int right_num;
    /**
     * 错误数量
     */
    private int wrong_num;
    /**
     * 开始时间
     */
    private String start_time;
    /**
     * 结束时间
     */
    private String end_time;
    /**
     * date, start_time and end_time are plain strings, so no format is checked or parsed here.
     */
    private String date;
    /**
     * score is stored apart from the counts and is not derived from right_num anywhere in this
     * class.
     */
    private int score;
    /**
     * 收益金额
     */
    private int income;

    public String getDate() {
        return date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGid() {
        return gid;
    }

    public int getIncome() {
        return income;
    }

    /**
     * Maps type to a fixed label: 1 gives the first string and 2 the second, and every other
     * value, including the default 0, gives an empty string.
     */
    public String getKindName() {
        if (type == 1)
            return "基础答题";
        else if (type == 2)
            return "每日答题";
        return "";
    }

    public int getRight_num() {
        return right_num;
    }

    public int getScore() {
        return score;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public int getWrong_num() {
        return wrong_num;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setRight_num(int right_num) {
        this.right_num = right_num;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWrong_num(int wrong_num) {
        this.wrong_num = wrong_num;
    }

    @Override
    public String toString() {
        // Prints eleven of the twelve fields, all but score, under the label ScoreStickInfo, and
        // writes the counts under the keys totalNum, rightNum and wrongNum instead of the field
        // names.
        return "ScoreStickInfo{" +
                "type=" + type +
                ", template_id=" + template_id +
                ", uid=" + uid +
                ", gid=" + gid +
                ", totalNum=" + total_num +
                ", rightNum=" + right_num +
                ", wrongNum=" + wrong_num +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", date=" + date +
                ", income=" + income +
                '}';
    }
}
