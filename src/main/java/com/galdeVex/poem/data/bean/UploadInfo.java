/*
 * Describes an uploaded file under data: its url, a thumbUrl, and a list of extra Strings. The
 * list is null, not empty, when never assigned.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class UploadInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String url;
        private String thumbUrl;
        private List<String> extra;

        public String getUrl() { return url; }
        public String getThumbUrl() { return thumbUrl; }
        public List<String> getExtra() { return extra; }
    }
}
