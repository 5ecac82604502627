/*
 * Holds a login result: an int code, a message and a DataBean with token fields and user account
 * fields. Both classes are plain mutable holders with no checks. Each overrides toString to print
 * every field, and the outer version embeds the inner one's text. Boolean fields named isX use
 * accessors without that prefix, such as isVIP() and setVIP.
 */
package com.galdevex.poem.data.bean;

public class LoginInfo {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Prints data as null when a response carries no data.
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Returns the code exactly as set; this class defines no constant or check for which codes
     * mean success.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds tokens, timing values and user fields side by side. expires_in is an int while time
     * and ex are strings, and nothing here computes an expiry from them.
     */
    public static class DataBean {
        private String access_token;
        private int expires_in;
        private String time;
        private String ex;
        /**
         * Held apart from access_token with its own setter, so replacing one token leaves the
         * other unchanged.
         */
        private String refresh_token;
        private String uid;
        private String nickName;
        private String sign;
        private String avatar;
        private int state;
        private int loginType;
        private int integral;
        private int signIn;
        private String phone;
        private String wx_name;
        private String qq_name;
        /**
         * Each of these three flags is read through isVIP(), isSIP() or isCIP() and written
         * through setVIP, setSIP or setCIP. The accessor names take the field name without its is
         * prefix.
         */
        private boolean isVIP;
        private boolean isSIP;
        private boolean isCIP;

        /**
         * Prints every field in declaration order. LoginInfo.toString includes this text through
         * string concatenation of data, which calls this method whenever data is non-null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "access_token='" + access_token + '\'' +
                    ", expires_in=" + expires_in +
                    ", time='" + time + '\'' +
                    ", ex='" + ex + '\'' +
                    ", refresh_token='" + refresh_token + '\'' +
                    ", uid='" + uid + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", sign='" + sign + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", state=" + state +
                    ", loginType=" + loginType +
                    ", integral=" + integral +
                    ", signIn=" + signIn +
                    ", phone='" + phone + '\'' +
                    ", wx_name='" + wx_name + '\'' +
                    ", qq_name='" + qq_name + '\'' +
                    ", isVIP=" + isVIP +
                    ", isSIP=" + isSIP +
                    ", isCIP=" + isCIP +
                    '}';
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEx() {
            return ex;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public int getIntegral() {
            return integral;
        }

        public int getLoginType() {
            return loginType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getQq_name() {
            return qq_name;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getSign() {
            return sign;
        }

        public int getSignIn() {
            return signIn;
        }

        public int getState() {
            return state;
        }

        public String getTime() {
            return time;
        }

        public String getUid() {
            return uid;
        }

        public String getWx_name() {
            return wx_name;
        }

        public boolean isCIP() {
            return isCIP;
        }

        public boolean isSIP() {
            return isSIP;
        }

        public boolean isVIP() {
            return isVIP;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCIP(boolean CIP) {
            isCIP = CIP;
        }

        public void setEx(String ex) {
            this.ex = ex;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setQq_name(String qq_name) {
            this.qq_name = qq_name;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setSIP(boolean SIP) {
            isSIP = SIP;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSignIn(int signIn) {
            this.signIn = signIn;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVIP(boolean VIP) {
            isVIP = VIP;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }
    }
}
