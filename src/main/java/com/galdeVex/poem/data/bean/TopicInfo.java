/*
 * Holds one topic under data: its id, title and description, plus the uid, nickname and avatar of
 * a user. Only userNickName and userAvatar have setters, so those two display fields can be
 * replaced on an existing object while the rest stay as loaded.
 */
package com.galdevex.poem.data.bean;

public class TopicInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        private String desc;
        private String uid;
        private String userNickName;
        private String userAvatar;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getUid() { return uid; }
        public String getUserNickName() { return userNickName; }
        public void setUserNickName(String userNickName) { this.userNickName = userNickName; }
        public String getUserAvatar() { return userAvatar; }
        public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    }
}
