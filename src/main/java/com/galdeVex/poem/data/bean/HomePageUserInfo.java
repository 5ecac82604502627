/*
 * Profile data for a user's home page, nested under data. Most fields are read-only. homeBg,
 * fanCount and hasAttention also have setters, so callers can change those three on a loaded copy
 * without fetching the profile again.
 */
package com.galdevex.poem.data.bean;

public class HomePageUserInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * It is static so it can be created without an enclosing HomePageUserInfo.
     */
    public static class DataBean {
        private int id;
        private String uid;
        private String nickName;
        private String sign;
        private int sex;
        private int state;
        private String homeBg;
        /**
         * createTime is kept as text; nothing here parses it into a date.
         */
        private String createTime;
        /**
         * integral is a primitive, so it reads 0 when the source leaves it out, the same as a real
         * 0.
         */
        private int integral;
        private String roleNames;
        private String ipLocate;
        private int attentionCount;
        private int fanCount;
        private int worksCount;
        /**
         * hasAttention and hasPullBlack are ints, not booleans, so they carry whatever numeric
         * codes arrive. Nothing here checks their values.
         */
        private int hasAttention;
        private int hasPullBlack;
        /**
         * isVIP is a primitive boolean, so it is false when unset.
         */
        private boolean isVIP;

        public int getId() { return id; }
        public String getUid() { return uid; }
        public String getNickName() { return nickName; }
        public String getSign() { return sign; }
        public int getSex() { return sex; }
        public int getState() { return state; }
        public String getHomeBg() { return homeBg; }
        public void setHomeBg(String homeBg) { this.homeBg = homeBg; }
        public String getCreateTime() { return createTime; }
        public int getIntegral() { return integral; }
        public String getRoleNames() { return roleNames; }
        public String getIpLocate() { return ipLocate; }
        public int getAttentionCount() { return attentionCount; }
        public int getFanCount() { return fanCount; }
        public void setFanCount(int fanCount) { this.fanCount = fanCount; }
        public int getWorksCount() { return worksCount; }
        public int getHasAttention() { return hasAttention; }
        public void setHasAttention(int hasAttention) { this.hasAttention = hasAttention; }
        public int getHasPullBlack() { return hasPullBlack; }
        public boolean isVIP() { return isVIP; }
    }
}
