/*
 * Models a response with a code, a message and a DataBean page that holds a total count and a list
 * of user entries. Each ListBean entry keeps a uid, avatar, nickname, sign, level and publish
 * count, an attention value as an int, and two booleans for selection and VIP status. All three
 * classes are plain fields with getters and setters and no logic.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class GoodAuthorInfo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is stored separately from list, so it need not equal list.size(), and list stays
         * null until set.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * hasAttention is an int while hasSelected and isVIP are booleans, so attention is
             * read by comparing values rather than as a flag.
             */
            private int hasAttention;
            private boolean hasSelected;
            /**
             * The boolean field is named isVIP, so its getter is isVIP() and its setter is setVIP;
             * the setter assigns the field without this because its parameter is named VIP.
             */
            private boolean isVIP;
            private int publishNum;
            private String uid;
            private String userAvatar;
            private int userLevel;
            private String userNickName;
            private String userSign;

            public int getHasAttention() {
                return hasAttention;
            }

            public int getPublishNum() {
                return publishNum;
            }

            public String getUid() {
                return uid;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserSign() {
                return userSign;
            }

            public boolean isHasSelected() {
                return hasSelected;
            }

            public boolean isVIP() {
                return isVIP;
            }

            public void setHasAttention(int hasAttention) {
                this.hasAttention = hasAttention;
            }

            public void setHasSelected(boolean hasSelected) {
                this.hasSelected = hasSelected;
            }

            public void setPublishNum(int publishNum) {
                this.publishNum = publishNum;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public void setUserLevel(int userLevel) {
                this.userLevel = userLevel;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public void setVIP(boolean VIP) {
                isVIP = VIP;
            }
        }
    }


}
