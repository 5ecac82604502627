package com.galdevex.poem.data.bean;

import java.util.List;

public class FeedbackListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<FeedbackBean> feedback;

        public int getTotal() { return total; }
        public List<FeedbackBean> getFeedback() { return feedback; }

        public static class FeedbackBean {
            private int id;

            public int getId() { return id; }
        }
    }
}
