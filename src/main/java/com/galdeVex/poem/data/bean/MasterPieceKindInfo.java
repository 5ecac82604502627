/*
 * A kind with a name and a list of DetailBean items. Unlike the list response types, every
 * DetailBean field has a setter, so instances can be assembled in code. kindId, downLoadState and
 * uploadTime can be set but not read back through accessors.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class MasterPieceKindInfo {
    /**
     * kindId is a String with a setter only; only name and detail can be read back.
     */
    private String kindId;
    private String name;
    private List<DetailBean> detail;

    public void setKindId(String kindId) { this.kindId = kindId; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public List<DetailBean> getDetail() { return detail; }
    public void setDetail(List<DetailBean> detail) { this.detail = detail; }

    /**
     * DetailBean has the same fields as MasterPieceListInfo.BookDTO, less kindId and kindName, so
     * values can be copied field by field between the two.
     */
    public static class DetailBean {
        private String gid;
        private String name;
        private String author;
        private String cover;
        private String desc;
        private String url;
        /**
         * mime is an int code; its meaning is interpreted by callers, not here.
         */
        private int mime;
        /**
         * downLoadState and uploadTime have setters but no getters, so they leave this class only
         * by reflection.
         */
        private int downLoadState;
        private String uploadTime;

        public String getGid() { return gid; }
        public void setGid(String gid) { this.gid = gid; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        public String getCover() { return cover; }
        public void setCover(String cover) { this.cover = cover; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public int getMime() { return mime; }
        public void setMime(int mime) { this.mime = mime; }
        public void setDownLoadState(int downLoadState) { this.downLoadState = downLoadState; }
        public void setUploadTime(String uploadTime) { this.uploadTime = uploadTime; }
    }
}
