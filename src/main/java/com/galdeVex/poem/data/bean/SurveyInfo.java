/*
 * Holds a survey form: a title, a reminder text, an ordered list of questions, and a survey_answer
 * made of code and val reply pairs. Each question carries its display text, type codes, a default
 * value and three flags. Each question also has a resVal that callers set to the chosen answer,
 * and a num that can be renumbered. The choices for a question come as ContentBean items, which
 * extend SpinnerSelection and read their label from its _sp_name.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

import unnamed.SpinnerSelection;

public class SurveyInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String remind;
        private List<SurveyQuestionsBean> survey_questions;
        private SurveyAnswerBean survey_answer;

        public String getTitle() { return title; }
        public String getRemind() { return remind; }
        public List<SurveyQuestionsBean> getSurvey_questions() { return survey_questions; }
        public SurveyAnswerBean getSurvey_answer() { return survey_answer; }

        public static class SurveyAnswerBean {
            private List<ReplyBean> reply;

            public List<ReplyBean> getReply() { return reply; }

            public static class ReplyBean {
                private String code;
                private String val;

                public String getCode() { return code; }
                public String getVal() { return val; }
            }
        }

        public static class SurveyQuestionsBean {
            private int id;
            private String code;
            private int num;
            private String title;
            private String tip;
            private String hint;
            private int type;
            private int type_next;
            private String default_val;
            /**
             * readOnly, required and visible are plain booleans, so each reads false unless set
             * true.
             */
            private boolean readOnly;
            private boolean required;
            private boolean visible;
            private SurveyOptionsBean survey_options;
            /**
             * resVal is the answer slot. It starts null, and it is one of only two question
             * fields, with num, that have setters.
             */
            private String resVal;

            public int getId() { return id; }
            public String getCode() { return code; }
            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
            public String getTitle() { return title; }
            public String getTip() { return tip; }
            public String getHint() { return hint; }
            public int getType() { return type; }
            public int getType_next() { return type_next; }
            public String getDefault_val() { return default_val; }
            public boolean isReadOnly() { return readOnly; }
            public boolean isRequired() { return required; }
            public boolean isVisible() { return visible; }
            public SurveyOptionsBean getSurvey_options() { return survey_options; }
            public String getResVal() { return resVal; }
            public void setResVal(String resVal) { this.resVal = resVal; }
            /**
             * This overload is for numeric answers: it stores the decimal text, so setResVal(3)
             * leaves "3" and setResVal(-1) leaves "-1".
             */
            public void setResVal(int resVal) { this.resVal = String.valueOf(resVal); }
            /**
             * Prints only id, code and resVal. For example, id 5, code q1 and resVal 3 give
             * SurveyQuestionsBean{id=5, code='q1', resVal='3'}, and a null resVal prints as
             * 'null'.
             */
            @Override
            public String toString() { return "SurveyQuestionsBean{id=" + id + ", code='" + code + "', resVal='" + resVal + "'}"; }

            public static class SurveyOptionsBean {
                private List<ContentBean> content;

                public List<ContentBean> getContent() { return content; }

                /**
                 * The option's label lives in the SpinnerSelection parent; getName just returns
                 * _sp_name.
                 */
                public static class ContentBean extends SpinnerSelection {
                    public String getName() { return _sp_name; }
                }
            }
        }
    }
}
