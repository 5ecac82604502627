/*
 * Nests a total count and a list of questions, each a title with a url, under a single data
 * object.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class HelperInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * total comes from its own field, so it need not match question.size().
         */
        private int total;
        private List<QuestionBean> question;

        public int getTotal() { return total; }
        public List<QuestionBean> getQuestion() { return question; }

        public static class QuestionBean {
            private String title;
            private String url;

            public String getTitle() { return title; }
            public String getUrl() { return url; }
        }
    }
}
