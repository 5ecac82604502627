/*
 * A ranking payload: self_ranking plus a list of RankBean entries with uid, nickName, avatar,
 * score and a vip flag. Everything is read-only.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class RankingInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * self_ranking is a primitive, so it reads 0 when the source leaves it out, which cannot
         * be told apart from a real 0.
         */
        private int self_ranking;
        private List<RankBean> rank;

        public int getSelf_ranking() { return self_ranking; }
        public List<RankBean> getRank() { return rank; }

        public static class RankBean {
            private String uid;
            private String nickName;
            private String avatar;
            private int score;
            /**
             * vip is a primitive boolean, so it is false when unset.
             */
            private boolean vip;

            public String getUid() { return uid; }
            public String getNickName() { return nickName; }
            public String getAvatar() { return avatar; }
            public int getScore() { return score; }
            public boolean isVip() { return vip; }
        }
    }
}
