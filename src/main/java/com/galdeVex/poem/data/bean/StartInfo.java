/*
 * Holds the three launch sources as separate nested beans with setters. One source can be filled
 * while the other two stay null, so callers must null-check each getter before using it.
 */
package com.galdevex.poem.data.bean;

/**
 * 启动参数: 推送、快捷方式、H5 拉起
 */
public class StartInfo {
    private PushBean push;
    private ShortcutBean shortcut;
    private H5Bean h5;

    public PushBean getPush() { return push; }
    public void setPush(PushBean push) { this.push = push; }
    public ShortcutBean getShortcut() { return shortcut; }
    public void setShortcut(ShortcutBean shortcut) { this.shortcut = shortcut; }
    public H5Bean getH5() { return h5; }
    public void setH5(H5Bean h5) { this.h5 = h5; }

    /**
     * Carries a message id and kind, an _id and _key pair, and a routePath. The int fields read 0
     * until set.
     */
    public static class PushBean {
        private String msgId;
        private int msgKind;
        private int msgCode;
        private int _id;
        private String _key;
        /**
         * routePath is stored as given; no route parsing or checking happens here.
         */
        private String routePath;

        public String getMsgId() { return msgId; }
        public void setMsgId(String msgId) { this.msgId = msgId; }
        public int getMsgKind() { return msgKind; }
        public void setMsgKind(int msgKind) { this.msgKind = msgKind; }
        public void setMsgCode(int msgCode) { this.msgCode = msgCode; }
        public int get_id() { return _id; }
        public void set_id(int _id) { this._id = _id; }
        public String get_key() { return _key; }
        public void set_key(String _key) { this._key = _key; }
        public String getRoutePath() { return routePath; }
        public void setRoutePath(String routePath) { this.routePath = routePath; }
    }

    /**
     * Pairs a tagPath with an int paramId. paramId reads 0 when never set, so 0 cannot be told
     * apart from an unset value.
     */
    public static class ShortcutBean {
        private String tagPath;
        private int paramId;

        public String getTagPath() { return tagPath; }
        public void setTagPath(String tagPath) { this.tagPath = tagPath; }
        public int getParamId() { return paramId; }
        public void setParamId(int paramId) { this.paramId = paramId; }
    }

    /**
     * Holds an id and a kind, both ints that default to 0.
     */
    public static class H5Bean {
        private int id;
        private int kind;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getKind() { return kind; }
        public void setKind(int kind) { this.kind = kind; }
    }
}
