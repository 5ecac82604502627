/*
 * A page of recommended users with a total. Each entry carries uid, nickname, avatar, sign and a
 * hasSelected flag. Only hasSelected is writable, so it can be toggled per entry while the rest
 * stays as received.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class RecommendAttentionInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * total is sent separately, so it need not equal list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() { return total; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String uid;
            private String userNickName;
            private String userAvatar;
            private String userSign;
            /**
             * hasSelected is a primitive, so it is false unless the source supplies true or
             * setHasSelected changes it.
             */
            private boolean hasSelected;

            public String getUid() { return uid; }
            public String getUserNickName() { return userNickName; }
            public String getUserAvatar() { return userAvatar; }
            public String getUserSign() { return userSign; }
            public boolean isHasSelected() { return hasSelected; }
            public void setHasSelected(boolean hasSelected) { this.hasSelected = hasSelected; }
        }
    }
}
