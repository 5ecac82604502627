/*
 * Holds selfRank plus a list of top entries, each with uid, nickName, avatar, a VIP flag and an
 * attention flag. Only the attention flag can be changed after loading.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class LeaderBoardInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int selfRank;
        private List<ExcellentBean> excellent;

        /**
         * selfRank is a primitive, so it reads 0 when the source leaves it out.
         */
        public int getSelfRank() { return selfRank; }
        public List<ExcellentBean> getExcellent() { return excellent; }

        public static class ExcellentBean {
            private String uid;
            private String nickName;
            private String avatar;
            private boolean isVIP;
            /**
             * attention is the only field with a setter, so one entry's flag can be flipped in
             * place without reloading the list.
             */
            private boolean attention;

            public String getUid() { return uid; }
            public String getNickName() { return nickName; }
            public String getAvatar() { return avatar; }
            public boolean isVIP() { return isVIP; }
            public boolean isAttention() { return attention; }
            public void setAttention(boolean attention) { this.attention = attention; }
        }
    }
}
