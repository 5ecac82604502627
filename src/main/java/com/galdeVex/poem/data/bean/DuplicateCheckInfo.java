/*
 * Read-only bean for a similarity check under data, split into ancient and modern result lists.
 * Each result pairs a checked content string with a list of similar items given by id, title and
 * content. The two groups declare their own SimilarityBean types.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class DuplicateCheckInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<AncientBean> ancient;
        private List<ModernBean> modern;

        public List<AncientBean> getAncient() { return ancient; }
        public List<ModernBean> getModern() { return modern; }

        public static class AncientBean {
            private String content;
            private List<SimilarityBean> similarity;

            public String getContent() { return content; }

            public List<SimilarityBean> getSimilarity() { return similarity; }

            /**
             * This type and ModernBean.SimilarityBean have the same fields but are distinct types.
             * A list of one cannot be assigned to a variable of the other.
             */
            public static class SimilarityBean {
                private int id;
                private String title;
                private String content;

                public int getId() { return id; }
                public String getTitle() { return title; }
                public String getContent() { return content; }
            }
        }

        /**
         * Mirrors AncientBean field for field. A change to one shape does not reach the other.
         */
        public static class ModernBean {
            private String content;
            private List<SimilarityBean> similarity;

            public String getContent() { return content; }

            public List<SimilarityBean> getSimilarity() { return similarity; }

            public static class SimilarityBean {
                private int id;
                private String title;
                private String content;

                public int getId() { return id; }
                public String getTitle() { return title; }
                public String getContent() { return content; }
            }
        }
    }
}
