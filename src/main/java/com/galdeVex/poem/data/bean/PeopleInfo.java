/*
 * A page of users with a total and a list of UserBean entries. uid, nickName, avatar and u_state
 * have get-style accessors. user_status, vip_state, vip_status and vip_time use methods named
 * after the field without a get prefix, so bean tools that look for getters will not see those
 * four.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class PeopleInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * total is sent separately from the list, so it need not equal user.size().
         */
        private int total;
        private List<UserBean> user;

        public int getTotal() { return total; }
        public List<UserBean> getUser() { return user; }

        public static class UserBean {
            private String uid;
            private String nickName;
            private String avatar;
            private int u_state;
            /**
             * vip_state is an int and vip_status a String; they are separate values, and nothing
             * here keeps them in step.
             */
            private int vip_state;
            private String vip_time;
            private String user_status;
            private String vip_status;

            public String getUid() { return uid; }
            public String getNickName() { return nickName; }
            public String getAvatar() { return avatar; }
            public int getU_state() { return u_state; }
            public String user_status() { return user_status; }
            public int vip_state() { return vip_state; }
            public String vip_status() { return vip_status; }
            public String vip_time() { return vip_time; }
        }
    }
}
