package com.galdevex.poem.data.bean;

import java.util.List;

public class SearchInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<AncientPoemBean> ancient_poem;
        private List<AncientPoetBean> ancient_poet;

        public int getTotal() { return total; }
        public List<AncientPoemBean> getAncient_poem() { return ancient_poem; }
        public List<AncientPoetBean> getAncient_poet() { return ancient_poet; }

        public static class AncientPoemBean {
            private int id;
            private String title;
            private String dynasty;
            private String poetName;
            private String digest;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getDynasty() { return dynasty; }
            public String getPoetName() { return poetName; }
            public String getDigest() { return digest; }
        }

        public static class AncientPoetBean {
            private int id;
            private String name;
            private String dynasty;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getDynasty() { return dynasty; }
        }

        public static class WorkBean {
            private int id;
            private String title;
            private String userNickName;
            private String createTime;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getUserNickName() { return userNickName; }
            public String getCreateTime() { return createTime; }
        }
    }
}
