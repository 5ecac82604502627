/*
 * A list of types, each with an id and a title, read-only and null-valued until filled.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class PoetryTypeInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() { return id; }
        public String getTitle() { return title; }
    }
}
