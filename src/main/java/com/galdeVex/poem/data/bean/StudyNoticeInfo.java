package com.galdevex.poem.data.bean;

import java.util.List;

public class StudyNoticeInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** A notice is a banner page (FindFragment shows it with BannerViewHolder): type, img and times come from BannerInfo.DataDTO. */
    public static class DataBean extends BannerInfo.DataDTO {
        private String title;
        private Params params;

        public String getTitle() { return title; }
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
