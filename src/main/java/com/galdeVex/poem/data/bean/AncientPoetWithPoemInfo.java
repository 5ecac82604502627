/*
 * Response bean pairing one ancient poet with a page of that poet's poems. data holds the poet's
 * name, dynasty and intro, the poem list and a total count. Each poem entry repeats the dynasty
 * and poetName next to its id, title and digest.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class AncientPoetWithPoemInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * A separate number, not derived from ancientPoems.size(). It can be larger than the list
         * when only one page is returned.
         */
        private int total;
        private AncientPoetBean ancientPoet;
        private List<AncientPoemsBean> ancientPoems;

        public int getTotal() { return total; }
        public AncientPoetBean getAncientPoet() { return ancientPoet; }
        public List<AncientPoemsBean> getAncientPoems() { return ancientPoems; }

        public static class AncientPoetBean {
            private String name;
            private String dynasty;
            private String intro;

            public String getName() { return name; }
            public String getDynasty() { return dynasty; }
            public String getIntro() { return intro; }
        }

        public static class AncientPoemsBean {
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
    }
}
