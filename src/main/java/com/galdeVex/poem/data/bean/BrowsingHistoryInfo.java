/*
 * LitePal model for one browsing-history row. It holds a type, the item id, a title, an owner and
 * a long time.
 */
package com.galdevex.poem.data.bean;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

/**
 * 浏览记录: type 1 作品, 2 古诗词; wpId 为作品或诗词的 id
 */
public class BrowsingHistoryInfo extends LitePalSupport {
    /**
     * Has a getter and no setter. Code here cannot assign it, and it stays 0 until a value is
     * stored into the field from elsewhere.
     */
    private int id;
    private int type;
    private int wpId;
    private String title;
    /**
     * LitePal stores this column AES-encrypted and decrypts it when a row is read back.
     */
    @Encrypt(algorithm = "AES")
    private String owner;
    private long time;

    public int getId() { return id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getWpId() { return wpId; }
    public void setWpId(int wpId) { this.wpId = wpId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
