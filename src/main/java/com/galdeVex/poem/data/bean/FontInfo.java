/*
 * LitePal model for one font row. It combines the catalog fields (gid, name, url, price, vip) with
 * local state (buy, state, progress, selected, file path, owner). needBuy joins price and buy into
 * one answer. file_path and owner are stored AES-encrypted by LitePal.
 */
package com.galdevex.poem.data.bean;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

/**
 * 字体(本地表, 按 owner、state、file_path 查询)
 */
public class FontInfo extends LitePalSupport {
    private String gid;
    private String name;
    private String url;
    private int price;
    private boolean vip;
    /**
     * An int with a setter and no getter, read only through needBuy, where 0 counts as not bought.
     */
    private int buy;
    private int state;
    /**
     * An int with no range check here. Callers set it to whatever scale they use.
     */
    private int progress;
    private boolean selected;
    @Encrypt(algorithm = "AES")
    private String file_path;
    @Encrypt(algorithm = "AES")
    private String owner;

    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public int getPrice() { return price; }
    public boolean isVip() { return vip; }
    public void setBuy(int buy) { this.buy = buy; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setOwner(String owner) { this.owner = owner; }
    /**
     * Reaches file_path under a camel-case name, getFilePath and setFilePath, while the field
     * keeps its underscore.
     */
    public String getFilePath() { return file_path; }
    public void setFilePath(String filePath) { this.file_path = filePath; }
    /**
     * True only when the font costs something and buy is still 0. With price 5 and buy 0 it
     * returns true, with buy 1 it returns false, and with price 0 it is false for any buy.
     */
    public boolean needBuy() { return price > 0 && buy == 0; }
}
