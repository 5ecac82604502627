/*
 * Holds one comment record as public fields with matching getters and setters, and is Serializable
 * so an instance can be written out and read back whole. It extends O08O88u3007 parameterised by
 * u3007u30070u3007Oo8 and implements o808O8, and the two overrides at the bottom return fixed
 * values.
 */
package com.galdevex.poem.work.adapter.mutliple;

import java.io.Serializable;

import unnamed.O08O88u3007;
import unnamed.o808O8;
import unnamed.u3007u30070u3007Oo8;

public class CommentItemInfo extends O08O88u3007<u3007u30070u3007Oo8> implements o808O8, Serializable {
    /**
     * A fixed version ID keeps serialized instances readable after compatible changes to the
     * class.
     */
    public static final long serialVersionUID = 7489377291682790399L;
    public int id;
    public String uid;
    public String userAvatar;
    public String userNickName;
    public String u_level;
    /**
     * Read by isVIP() and written by setVIP(), so the field and its getter share one name.
     */
    public boolean isVIP;
    public String content;
    /**
     * Kept as text; nothing in this class parses or checks its format.
     */
    public String create_time;
    /**
     * An int rather than a boolean, with no range check; setIs_top stores any value as given.
     */
    public int is_top;
    public int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
