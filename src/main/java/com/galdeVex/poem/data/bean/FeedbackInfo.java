/*
 * Read-only bean for one feedback record under data. It holds the author, int codes for type,
 * kind, source, state and sys, and text for the system and app versions and device model. It also
 * holds the content, creation time, reply and reply time.
 */
package com.galdevex.poem.data.bean;

public class FeedbackInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String uid;
        private String nickName;
        private String avatar;
        /**
         * These five codes are plain ints that read 0 when never assigned. Nothing here maps them
         * to names or checks their range.
         */
        private int type;
        private int kind;
        private int s_from;
        private int state;
        private int sys;
        private String sysVersion;
        private String appVersion;
        private String model;
        private String content;
        private String createTime;
        /**
         * reply and replyTime are separate Strings. Nothing here checks that both are set or both
         * are empty.
         */
        private String reply;
        private String replyTime;

        public String getUid() { return uid; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public int getType() { return type; }
        public int getKind() { return kind; }
        public int getS_from() { return s_from; }
        public int getState() { return state; }
        public int getSys() { return sys; }
        public String getSysVersion() { return sysVersion; }
        public String getAppVersion() { return appVersion; }
        public String getModel() { return model; }
        public String getContent() { return content; }
        public String getCreateTime() { return createTime; }
        public String getReply() { return reply; }
        public String getReplyTime() { return replyTime; }
    }
}
