/*
 * A LitePal-backed row; saving it stores title and time as table columns.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索历史(本地表, 按 title 查询, time 排序)
 */
public class HistoryInfo extends LitePalSupport {
    private String title;
    /**
     * time has no getter, so its value is read back only through database queries on its column.
     */
    private long time;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setTime(long time) { this.time = time; }
}
