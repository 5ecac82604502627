package com.galdevex.poem.data.bean;

import java.util.List;

public class StudyNoticeInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int type;
        private String title;
        private String startTime;
        private String endTime;
        private Params params;

        public int getType() { return type; }
        public String getTitle() { return title; }
        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
        public Params getParams() { return params; }

        public static class Params {
            private String html;
            private String url;
            private int groupId;

            public String getHtml() { return html; }
            public String getUrl() { return url; }
            public int getGroupId() { return groupId; }
        }
    }
}
