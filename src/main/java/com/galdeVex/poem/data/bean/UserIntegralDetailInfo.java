/*
 * Lists integral history entries under data. Each NoteBean holds a name, a remark and a creation
 * time, plus two separate ints, score and points, that nothing here ties together.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class UserIntegralDetailInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<NoteBean> note;

        public List<NoteBean> getNote() { return note; }

        public static class NoteBean {
            private String name;
            private String remark;
            private int score;
            private int points;
            private String create_time;

            public String getName() { return name; }
            public String getRemark() { return remark; }
            public int getScore() { return score; }
            public int getPoints() { return points; }
            public String getCreate_time() { return create_time; }
        }
    }
}
