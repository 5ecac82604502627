/*
 * Carries a page of short work summaries. total is a plain count. work lists WorkDTO rows, each
 * with an id, a title, a genre name, a creation time and a state code. The rows are read-only
 * apart from one flag.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class SimpleWorkInfo {
    private DataDTO data;

    public DataDTO getData() { return data; }

    public static class DataDTO {
        private int total;
        private List<WorkDTO> work;

        public int getTotal() { return total; }
        public List<WorkDTO> getWork() { return work; }

        public static class WorkDTO {
            private int id;
            private String title;
            private String genreName;
            private String createTime;
            private int state;
            /**
             * selected is the only field with a setter, so it is the one value callers can flip on
             * a row. It starts false until set.
             */
            private boolean selected;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getGenreName() { return genreName; }
            public String getCreateTime() { return createTime; }
            public int getState() { return state; }
            public boolean isSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }
}
