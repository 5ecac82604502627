/*
 * Holds one user profile under data. It carries identity and display fields, a phone, qq_name and
 * wx_name, and integral and signIn counters. It also holds the vip_state int alongside the isVIP,
 * isCIP and isSIP flags. Only homeBg has a setter, so it is the one field callers can replace on a
 * loaded object.
 */
package com.galdevex.poem.data.bean;

public class UserInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String uid;
        private String nickName;
        private String avatar;
        private String sign;
        private int sex;
        private String birth;
        private String address;
        private String homeBg;
        private String phone;
        private String qq_name;
        private String wx_name;
        private int integral;
        private int signIn;
        private int vip_state;
        /**
         * isVIP is a boolean kept apart from vip_state; this class never derives one from the
         * other, so each must be read on its own.
         */
        private boolean isVIP;
        private boolean isCIP;
        private boolean isSIP;

        public String getUid() { return uid; }
        public String getNickName() { return nickName; }
        public String getAvatar() { return avatar; }
        public String getSign() { return sign; }
        public int getSex() { return sex; }
        public String getBirth() { return birth; }
        public String getAddress() { return address; }
        public String getHomeBg() { return homeBg; }
        public void setHomeBg(String homeBg) { this.homeBg = homeBg; }
        public String getPhone() { return phone; }
        public String getQq_name() { return qq_name; }
        public String getWx_name() { return wx_name; }
        public int getIntegral() { return integral; }
        public int getSignIn() { return signIn; }
        public int getVip_state() { return vip_state; }
        public boolean isVIP() { return isVIP; }
        public boolean isCIP() { return isCIP; }
        public boolean isSIP() { return isSIP; }
    }
}
