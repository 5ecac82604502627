/*
 * Holds one splash entry: an image, a link, a start and end window stored as Strings, and int
 * values for full screen and watch time. Only getters exist, so fields are set only by code inside
 * the class or by reflection, as when LitePal loads a row.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 闪屏(本地表, 按 gid 保存, id 排序)
 */
public class SplashBean extends LitePalSupport {
    private String gid;
    private int type;
    private String img;
    private String link;
    private String startTime;
    private String endTime;
    private int fullScreen;
    private int watchTime;

    public String getGid() { return gid; }
    public int getType() { return type; }
    public String getImg() { return img; }
    public String getLink() { return link; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public int getFullScreen() { return fullScreen; }
    public int getWatchTime() { return watchTime; }
}
