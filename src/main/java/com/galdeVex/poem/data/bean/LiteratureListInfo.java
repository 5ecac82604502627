/*
 * data holds an ExtraBean with state and max, plus a list of LiteratureBean entries. Only
 * LiteratureBean is Serializable, so a single entry can be written out by Java serialization apart
 * from its wrapper.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;
import java.util.List;

public class LiteratureListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private ExtraBean extra;
        private List<LiteratureBean> literature;

        public ExtraBean getExtra() { return extra; }
        public List<LiteratureBean> getLiterature() { return literature; }

        public static class ExtraBean {
            private int state;
            /**
             * max arrives alongside the list rather than being computed from it, so it need not
             * equal literature.size().
             */
            private int max;

            public int getState() { return state; }
            public int getMax() { return max; }
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
         * removing a field changes that value, and data serialized earlier then fails to read
         * back.
         */
        public static class LiteratureBean implements Serializable {
            private int id;
            private String uid;
            private String name;
            private String desc;
            private String cover;
            private int privacy;
            /**
             * create_time is kept as a string and is not parsed here.
             */
            private String create_time;

            public int getId() { return id; }
            public String getUid() { return uid; }
            public String getName() { return name; }
            public String getDesc() { return desc; }
            public String getCover() { return cover; }
            public int getPrivacy() { return privacy; }
            public String getCreate_time() { return create_time; }
        }
    }
}
