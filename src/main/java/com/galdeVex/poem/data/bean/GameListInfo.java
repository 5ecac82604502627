/*
 * The response shape for a list of games, each with an id, a title and an int state. It has no
 * setters, so its values come only from reflection-based filling.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class GameListInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * It is static so it can be created without an enclosing GameListInfo instance.
     */
    public static class DataBean {
        private int id;
        private String title;
        private int state;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public int getState() { return state; }
    }
}
