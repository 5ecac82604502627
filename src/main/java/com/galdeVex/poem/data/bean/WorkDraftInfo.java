/*
 * Keeps a draft of a work as a database row through LitePal: extending LitePalSupport gives each
 * instance the library's save and query methods, and the private fields become its columns.
 * Callers fill a draft through the setters and read it back through the getters. Nothing here
 * validates or links the values, so keeping the ids, names and times consistent is up to the code
 * that sets them.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 作品草稿(本地表, 按 gid、uid 查询, id 排序)
 */
public class WorkDraftInfo extends LitePalSupport {
    private String gid;
    /**
     * uid has a setter but no getter, so it is written with the row but cannot be read back
     * through this class.
     */
    private String uid;
    /**
     * Genre and style are each kept twice, as an id and as a name, and the two are set separately,
     * so nothing here keeps the pair in step; an id that is never set reads 0.
     */
    private int genreId;
    private String genreName;
    private int styleId;
    private String styleName;
    private String title;
    private String content;
    private String note;
    private String cp_name;
    private String yb_py;
    private int boutiqueFlag;
    /**
     * The topic and the linked poem follow the same pattern: an int id with text fields beside it,
     * each its own column.
     */
    private int topicId;
    private String topicTitle;
    private int linkPoemId;
    private String linkPoemTitle;
    private String linkPoemFrom;
    private String location;
    /**
     * latLon and lonLat are two separate strings; no code here derives one from the other or
     * checks that they agree.
     */
    private String latLon;
    private String lonLat;
    private String img;
    private int status;
    /**
     * Both times are longs, whereas WorkInfo carries createTime as a String, so copying between
     * the two needs a conversion.
     */
    private long createTime;
    private long updateTime;

    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    public void setUid(String uid) { this.uid = uid; }
    public int getGenreId() { return genreId; }
    public void setGenreId(int genreId) { this.genreId = genreId; }
    public String getGenreName() { return genreName; }
    public void setGenreName(String genreName) { this.genreName = genreName; }
    public int getStyleId() { return styleId; }
    public void setStyleId(int styleId) { this.styleId = styleId; }
    public String getStyleName() { return styleName; }
    public void setStyleName(String styleName) { this.styleName = styleName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getCp_name() { return cp_name; }
    public void setCp_name(String cp_name) { this.cp_name = cp_name; }
    public String getYb_py() { return yb_py; }
    public void setYb_py(String yb_py) { this.yb_py = yb_py; }
    public int getBoutiqueFlag() { return boutiqueFlag; }
    public void setBoutiqueFlag(int boutiqueFlag) { this.boutiqueFlag = boutiqueFlag; }
    public int getTopicId() { return topicId; }
    public void setTopicId(int topicId) { this.topicId = topicId; }
    public String getTopicTitle() { return topicTitle; }
    public void setTopicTitle(String topicTitle) { this.topicTitle = topicTitle; }
    public int getLinkPoemId() { return linkPoemId; }
    public void setLinkPoemId(int linkPoemId) { this.linkPoemId = linkPoemId; }
    public String getLinkPoemTitle() { return linkPoemTitle; }
    public void setLinkPoemTitle(String linkPoemTitle) { this.linkPoemTitle = linkPoemTitle; }
    public String getLinkPoemFrom() { return linkPoemFrom; }
    public void setLinkPoemFrom(String linkPoemFrom) { this.linkPoemFrom = linkPoemFrom; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getLatLon() { return latLon; }
    public void setLatLon(String latLon) { this.latLon = latLon; }
    public String getLonLat() { return lonLat; }
    public void setLonLat(String lonLat) { this.lonLat = lonLat; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
