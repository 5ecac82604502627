/*
 * Describes a downloadable skin library: an int version and mode, the url to fetch it from, and an
 * md5 string a caller can compare against the downloaded file. Every field is read-only.
 */
package com.galdevex.poem.data.bean;

public class SkinLibInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int version;
        private int mode;
        private String url;
        private String md5;

        public int getVersion() { return version; }
        public int getMode() { return mode; }
        public String getUrl() { return url; }
        public String getMd5() { return md5; }
    }
}
