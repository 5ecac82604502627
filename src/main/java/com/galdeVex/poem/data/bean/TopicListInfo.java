/*
 * Carries a page of topics. total is a separate int, so it need not match the size of the topic
 * list. Each TopicBean row holds only an id and a title.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class TopicListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<TopicBean> topic;

        public int getTotal() { return total; }
        public List<TopicBean> getTopic() { return topic; }

        public static class TopicBean {
            private int id;
            private String title;

            public int getId() { return id; }
            public String getTitle() { return title; }
        }
    }
}
