/*
 * Holds a user list response: data carries a total count and a list of users, each with an id,
 * nickname, avatar, signature and state.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class AFUserInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<UserBean> user;

        public int getTotal() { return total; }
        public List<UserBean> getUser() { return user; }

        public static class UserBean {
            private String uid;
            private String userNickName;
            private String userAvatar;
            private String userSign;
            private int state;

            public String getUid() { return uid; }
            public String getUserNickName() { return userNickName; }
            public String getUserAvatar() { return userAvatar; }
            public String getUserSign() { return userSign; }
            public int getState() { return state; }
            /**
             * state is the only field with a setter, so it can be changed locally after the data
             * is read.
             */
            public void setState(int state) { this.state = state; }
        }
    }
}
