/*
 * A LitePal row for a question with type, subject, options, picture, result, score and tip. Only
 * mineAnswer has a setter, so it is the one field code changes after loading; saving again stores
 * it.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 题目(本地表)
 */
public class QuestionInfo extends LitePalSupport {
    private int type;
    private String subject;
    /**
     * options is a single string; any splitting into choices happens outside this class.
     */
    private String options;
    private String picture;
    private String result;
    private int score;
    private String tip;
    /**
     * result and mineAnswer are both strings, and comparing them is left to callers.
     */
    private String mineAnswer;

    public int getType() { return type; }
    public String getSubject() { return subject; }
    public String getOptions() { return options; }
    public String getPicture() { return picture; }
    public String getResult() { return result; }
    public int getScore() { return score; }
    public String getTip() { return tip; }
    public String getMineAnswer() { return mineAnswer; }
    public void setMineAnswer(String mineAnswer) { this.mineAnswer = mineAnswer; }
}
