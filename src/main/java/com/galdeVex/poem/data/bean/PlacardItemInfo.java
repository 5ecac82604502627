/*
 * A read-only placard record that also extends LitePalSupport, so the same object parsed from a
 * response can be saved as a row. It has no setters, so every value must come from the parsed
 * source before saving.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 公告(服务器 JSON, 推送来的按 gid 存本地表)
 */
public class PlacardItemInfo extends LitePalSupport {
    private int id;
    /**
     * gid is a String key, separate from the int id.
     */
    private String gid;
    private int type;
    private String title;
    private String desc;
    private String imgUrl;
    private String link;

    public int getId() { return id; }
    public String getGid() { return gid; }
    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getImgUrl() { return imgUrl; }
    public String getLink() { return link; }
}
