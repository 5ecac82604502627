/*
 * Nests a list of poetic styles inside a data object, with each style an int id and a title; every
 * level offers getters but no setters.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class WorkCreateSetInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<PoeticStyleBean> poetic_style;

        public List<PoeticStyleBean> getPoetic_style() { return poetic_style; }

        public static class PoeticStyleBean {
            private int id;
            private String title;

            public int getId() { return id; }
            public String getTitle() { return title; }
        }
    }
}
