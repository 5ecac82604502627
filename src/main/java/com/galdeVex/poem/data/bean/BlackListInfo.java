/*
 * Response bean for a page of blocked users under data. Each entry has a tagUid, nickname, avatar
 * and sign.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class BlackListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A count kept apart from poet.size(), so it can exceed the entries returned in one page.
         */
        private int total;
        private List<PoetBean> poet;

        public int getTotal() { return total; }
        public List<PoetBean> getPoet() { return poet; }

        public static class PoetBean {
            private String tagUid;
            private String userNickName;
            private String userAvatar;
            private String userSign;

            public String getTagUid() { return tagUid; }
            public String getUserNickName() { return userNickName; }
            public String getUserAvatar() { return userAvatar; }
            public String getUserSign() { return userSign; }
        }
    }
}
