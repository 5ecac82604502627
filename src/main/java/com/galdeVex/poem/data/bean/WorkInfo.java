/*
 * Holds one work as a Serializable object: the poem's title, content and note, author details,
 * genre and style, image strings, location, topic, flags and counters, plus a nested classical
 * poem and a list of failure records. Most fields are read-only. The few setters let code change
 * the author display fields, lonLat, state, the counts, collection and attention on an object it
 * already holds.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作品
 */
public class WorkInfo implements Serializable {
    private int work_id;
    private String uid;
    private String userNickName;
    private String userAvatar;
    private String userSign;
    /**
     * isVIP and isOwner use the boolean getter form isVIP() and isOwner() and have no setters.
     */
    private boolean isVIP;
    private int genre_id;
    private String poetryGenre;
    private int style_id;
    private String style_name;
    private String poeticStyle;
    private String title;
    private String content;
    private String note;
    private String cp_name;
    private String yb_name;
    private String yb_py;
    /**
     * imgList and thumbImgList are single strings, not lists; any splitting into separate images
     * happens outside this class.
     */
    private String imgList;
    private String thumbImgList;
    private String location;
    private String lonLat;
    private int topicId;
    private String topicTitle;
    private int boutiqueFlag;
    private int topSite;
    private int good;
    private int apply_boutique;
    private boolean isOwner;
    private int state;
    private int repairCost;
    /**
     * lookNum, likeNum and commentNum have setters, so a shown count can be changed on the object
     * in place; nothing here bounds them, so a decrement below zero is stored as is.
     */
    private int lookNum;
    private int likeNum;
    private int commentNum;
    /**
     * like has only a getter, while collection and attention can be set; all three are ints whose
     * values this class does not interpret.
     */
    private int like;
    private int collection;
    private int attention;
    /**
     * createTime is a String here, whereas WorkDraftInfo keeps its times as longs.
     */
    private String createTime;
    /**
     * Both nested types also implement Serializable, because Java serialization of a WorkInfo
     * throws NotSerializableException if any value it reaches is not serializable; that includes
     * the list object held in fail_history.
     */
    private AncientPoemBean ancientPoem;
    private List<FailHistoryBean> fail_history;

    public int getWork_id() { return work_id; }
    public String getUid() { return uid; }
    public String getUserNickName() { return userNickName; }
    public void setUserNickName(String userNickName) { this.userNickName = userNickName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public void setUserSign(String userSign) { this.userSign = userSign; }
    public boolean isVIP() { return isVIP; }
    public int getGenre_id() { return genre_id; }
    public String getPoetryGenre() { return poetryGenre; }
    public int getStyle_id() { return style_id; }
    public String getStyle_name() { return style_name; }
    public String getPoeticStyle() { return poeticStyle; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getNote() { return note; }
    public String getCp_name() { return cp_name; }
    public String getYb_name() { return yb_name; }
    public String getYb_py() { return yb_py; }
    public String getImgList() { return imgList; }
    public String getThumbImgList() { return thumbImgList; }
    public String getLocation() { return location; }
    public String getLonLat() { return lonLat; }
    public void setLonLat(String lonLat) { this.lonLat = lonLat; }
    public int getTopicId() { return topicId; }
    public String getTopicTitle() { return topicTitle; }
    public int getBoutiqueFlag() { return boutiqueFlag; }
    public int getTopSite() { return topSite; }
    public int getGood() { return good; }
    public int getApply_boutique() { return apply_boutique; }
    public boolean isOwner() { return isOwner; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getRepairCost() { return repairCost; }
    public int getLookNum() { return lookNum; }
    public void setLookNum(int lookNum) { this.lookNum = lookNum; }
    public int getLikeNum() { return likeNum; }
    public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    public int getCommentNum() { return commentNum; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
    public int getLike() { return like; }
    public int getCollection() { return collection; }
    public void setCollection(int collection) { this.collection = collection; }
    public int getAttention() { return attention; }
    public void setAttention(int attention) { this.attention = attention; }
    public String getCreateTime() { return createTime; }
    public AncientPoemBean getAncientPoem() { return ancientPoem; }
    public List<FailHistoryBean> getFail_history() { return fail_history; }

    /**
     * AncientPoemBean carries a classical poem's id, title, dynasty, poet name and digest, all
     * read-only.
     */
    public static class AncientPoemBean implements Serializable {
        private int id;
        private String title;
        private String dynasty;
        private String poetName;
        private String digest;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getDynasty() { return dynasty; }
        public String getPoetName() { return poetName; }
        public String getDigest() { return digest; }
    }

    /**
     * Each FailHistoryBean pairs an operator and an operate_time string with a note; operate_time
     * stays text and is never parsed here.
     */
    public static class FailHistoryBean implements Serializable {
        private String operator;
        private String operate_time;
        private String note;

        public String getOperator() { return operator; }
        public String getOperate_time() { return operate_time; }
        public String getNote() { return note; }
    }
}
