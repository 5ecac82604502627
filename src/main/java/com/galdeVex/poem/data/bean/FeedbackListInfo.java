/*
 * Response bean for a page of feedback entries under data. Each entry has an id, type, content,
 * state, source and creation time.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class FeedbackListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Not computed from feedback.size(). It can count more entries than one page holds.
         */
        private int total;
        private List<FeedbackBean> feedback;

        public int getTotal() { return total; }
        public List<FeedbackBean> getFeedback() { return feedback; }

        public static class FeedbackBean {
            private int id;
            private int type;
            private String content;
            private int state;
            private int s_from;
            private String createTime;

            public int getId() { return id; }
            public int getType() { return type; }
            public String getContent() { return content; }
            public int getState() { return state; }
            public int getS_from() { return s_from; }
            public String getCreateTime() { return createTime; }
        }
    }
}
