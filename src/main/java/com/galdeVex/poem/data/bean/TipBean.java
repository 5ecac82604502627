/*
 * Holds one tip as both a LitePal row and a BaseEvent. It carries type and kind codes, a title, a
 * cover, a link, an extra string and a version range from min_version to max_version. It also
 * holds last_close_time, a long with both getter and setter. need_login is stored as an int and
 * read only through isNeedLogin.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

import unnamed.BaseEvent;

/**
 * 首页提示(服务器下发, 按 item_id 存本地表, expires 为过期时间)
 */
public class TipBean extends LitePalSupport implements BaseEvent {
    private int id;
    private int item_id;
    private int type;
    private int kind;
    private String title;
    private String cover;
    private String link;
    private String extra;
    /**
     * min_version and max_version both have setters; nothing here keeps min at or below max.
     */
    private int min_version;
    private int max_version;
    private int need_login;
    /**
     * expires is a String, so comparing it with the current time is left to callers.
     */
    private String expires;
    private String create_time;
    /**
     * last_close_time reads 0 until set, so an unset value cannot be told apart from a stored 0.
     */
    private long last_close_time;

    public int getId() { return id; }
    public int getItem_id() { return item_id; }
    public int getType() { return type; }
    public int getKind() { return kind; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getLink() { return link; }
    public String getExtra() { return extra; }
    public int getMin_version() { return min_version; }
    public void setMin_version(int min_version) { this.min_version = min_version; }
    public int getMax_version() { return max_version; }
    public void setMax_version(int max_version) { this.max_version = max_version; }
    public void setNeed_login(int need_login) { this.need_login = need_login; }
    public String getExpires() { return expires; }
    public void setExpires(String expires) { this.expires = expires; }
    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
    public long getLast_close_time() { return last_close_time; }
    public void setLast_close_time(long last_close_time) { this.last_close_time = last_close_time; }
    /**
     * Returns true only for exactly 1: need_login 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean isNeedLogin() { return need_login == 1; }
}
