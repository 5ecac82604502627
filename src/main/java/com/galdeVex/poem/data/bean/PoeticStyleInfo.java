/*
 * A LitePal-backed row for a style, holding styleId, title, state and a time value.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 用户选择的体裁(本地表, state 为 -1 时不显示)
 */
public class PoeticStyleInfo extends LitePalSupport {
    /**
     * styleId is a field of its own, separate from the row id that LitePal assigns on save.
     */
    private int styleId;
    private String title;
    private int state;
    /**
     * time has a setter only, so it is read back only through queries on its column.
     */
    private long time;

    public int getStyleId() { return styleId; }
    public void setStyleId(int styleId) { this.styleId = styleId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public void setTime(long time) { this.time = time; }
}
