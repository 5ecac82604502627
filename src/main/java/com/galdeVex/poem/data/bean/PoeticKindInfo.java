/*
 * A list of kinds, each with an id, a title and a state. Unlike most response types here, DataBean
 * has setters, so entries can also be built or changed in code.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class PoeticKindInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * state is a primitive, so it reads 0 when the source leaves it out.
         */
        private int state;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
    }
}
