/*
 * Bean for a chat peer under data, with uid, nickname, avatar, roomId and two flags. Its DataBean
 * is Serializable, and every setter except the one for server_online lets it be rebuilt field by
 * field.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;

public class ChatUserInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String uid;
        private String nickName;
        private String avatar;
        private int roomId;
        /**
         * server has both a getter and a setter. server_online is read-only and reads false when
         * never assigned.
         */
        private boolean server;
        private boolean server_online;

        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public int getRoomId() { return roomId; }
        public void setRoomId(int roomId) { this.roomId = roomId; }
        public boolean isServer() { return server; }
        public void setServer(boolean server) { this.server = server; }
        public boolean isServer_online() { return server_online; }
    }
}
