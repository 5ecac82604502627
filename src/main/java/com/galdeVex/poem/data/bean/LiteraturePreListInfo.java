/*
 * Holds a code, a message and a single DataBean that groups one literature listing: a CoverBean, a
 * list of DirectoryBean entries, a FontBean, a list of LiteratureBean items and a total count. All
 * classes are plain mutable holders whose getters return the stored reference and whose setters
 * replace it, with nothing copied or checked. The only logic is in the toString methods of
 * DataBean, DirectoryBean and CoverBean. DataBean's toString calls into the other two, so it
 * depends on cover and directory having been set.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class LiteraturePreListInfo{
    private int code;
    /**
     * A single object here, whereas LiteraturePreviewInfo keeps a list of DataBean entries, each
     * with its own cover and directory.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * These nested types are distinct from the same-named ones in LiteraturePreviewInfo.DataBean,
     * so an object of one cannot be passed where the other is expected.
     */
    public static class DataBean {
        private CoverBean cover;
        private List<DirectoryBean> directory;
        private FontBean font;
        private List<LiteratureBean> literature;
        /**
         * Kept as its own int and never compared with literature.size(); getTotal() reports
         * whatever was last set.
         */
        private int total;

        public FontBean getFont() {
            return font;
        }

        public void setFont(FontBean font) {
            this.font = font;
        }

        /**
         * Calls cover.toString() and directory.toString() directly, so both must be non-null or a
         * NullPointerException is thrown. literature goes through string concatenation instead,
         * which prints null for a null list. font and total are left out of the text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cover=" + cover.toString() +
                    ", directory=" + directory.toString() +
                    ", literature=" + literature +
                    '}';
        }

        /**
         * The getter is named getCoverBean while the setter is setCover; both act on the cover
         * field.
         */
        public CoverBean getCoverBean() {
            return cover;
        }

        public List<DirectoryBean> getDirectory() {
            return directory;
        }

        public List<LiteratureBean> getLiterature() {
            return literature;
        }

        public int getTotal() {
            return total;
        }

        public void setCover(CoverBean cover) {
            this.cover = cover;
        }

        public void setDirectory(List<DirectoryBean> directory) {
            this.directory = directory;
        }

        public void setLiterature(List<LiteratureBean> literature) {
            this.literature = literature;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Two parallel groups of three strings, one with the c_ prefix and one with the t_ prefix.
         * Each getter and setter touches only its own field, and nothing keeps the groups or their
         * members in step.
         */
        public static class FontBean {
            private String default_c_gid;
            private String default_c_name;
            private String default_c_url;
            private String default_t_gid;
            private String default_t_name;
            private String default_t_url;

            public String getDefault_c_gid() {
                return default_c_gid;
            }

            public void setDefault_c_gid(String default_c_gid) {
                this.default_c_gid = default_c_gid;
            }

            public String getDefault_c_name() {
                return default_c_name;
            }

            public void setDefault_c_name(String default_c_name) {
                this.default_c_name = default_c_name;
            }

            public String getDefault_c_url() {
                return default_c_url;
            }

            public void setDefault_c_url(String default_c_url) {
                this.default_c_url = default_c_url;
            }

            public String getDefault_t_gid() {
                return default_t_gid;
            }

            public void setDefault_t_gid(String default_t_gid) {
                this.default_t_gid = default_t_gid;
            }

            public String getDefault_t_name() {
                return default_t_name;
            }

            public void setDefault_t_name(String default_t_name) {
                this.default_t_name = default_t_name;
            }

            public String getDefault_t_url() {
                return default_t_url;
            }

            public void setDefault_t_url(String default_t_url) {
                this.default_t_url = default_t_url;
            }
        }

        /**
         * One item of the literature list. Its identifiers (id, literatureId, workId, poetryId,
         * genreId) are separate ints that nothing here ties together. imgList and thumbImgList are
         * held as single strings rather than List types.
         */
        public static class LiteratureBean{
            private int id;
            private String title;
            private int genreId;
            private String genreName;
            private String createTime;
            private String imgList;
            private String thumbImgList;
            private String topicTitle;
            private String poetryName;
            private String content;
            private int literatureId;
            private int workId;
            private int poetryId;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getGenreId() {
                return genreId;
            }

            public String getGenreName() {
                return genreName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImgList() {
                return imgList;
            }

            public String getThumbImgList() {
                return thumbImgList;
            }

            public String getTopicTitle() {
                return topicTitle;
            }

            public String getPoetryName() {
                return poetryName;
            }

            public int getPoetryId() {
                return poetryId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public void setGenreName(String genreName) {
                this.genreName = genreName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setImgList(String imgList) {
                this.imgList = imgList;
            }

            public void setThumbImgList(String thumbImgList) {
                this.thumbImgList = thumbImgList;
            }

            public void setTopicTitle(String topicTitle) {
                this.topicTitle = topicTitle;
            }

            public void setPoetryName(String poetryName) {
                this.poetryName = poetryName;
            }

            public void setPoetryId(int poetryId) {
                this.poetryId = poetryId;
            }

            public String getContent() {
                return content;
            }

            public int getLiteratureId() {
                return literatureId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setLiteratureId(int literatureId) {
                this.literatureId = literatureId;
            }

            public int getWorkId() {
                return workId;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }
        }

        /**
         * One directory entry pairing a title and an index with a workId. It shares the workId and
         * title field names with LiteratureBean, but no code here links an entry to an item.
         */
        public static class DirectoryBean {
            private int workId;
            private String title;
            /**
             * Stored as given; nothing here keeps index values in step with the entry's position
             * in the directory list.
             */
            private int index;

            public int getWorkId() {
                return workId;
            }

            public String getTitle() {
                return title;
            }

            public int getIndex() {
                return index;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            /**
             * Prints workId, title and index. DataBean.toString reaches this through the directory
             * list's own toString, which formats each element with its toString.
             */
            @Override
            public String toString() {
                return "DirectoryBean{" +
                        "workId=" + workId +
                        ", title='" + title + '\'' +
                        ", index=" + index +
                        '}';
            }
        }

        /**
         * Unlike LiteraturePreviewInfo's CoverBean, this one has a tittle field in place of title
         * and adds a toString. Code moving data between the two must copy each field by hand.
         */
        public static class CoverBean {
            private String author;
            private String cover;
            private String desc;
            private String tittle;
            /**
             * Exposed as isVip() and set through setVip(boolean); neither accessor repeats the
             * field's is prefix.
             */
            private boolean isVip;
            private String bg;
            private String avatar;
            private String create_time;

            /**
             * Prints every field by plain concatenation, so null strings appear as null and this
             * method does not throw on them.
             */
            @Override
            public String toString() {
                return "CoverBean{" +
                        "author='" + author + '\'' +
                        ", tittle='" + tittle + '\'' +
                        ", cover='" + cover + '\'' +
                        ", bg='" + bg + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", desc='" + desc + '\'' +
                        ", isVip=" + isVip +
                        '}';
            }

            public String getAuthor() {
                return author;
            }

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getTittle() {
                return tittle;
            }

            public boolean isVip() {
                return isVip;
            }

            public String getBg() {
                return bg;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setTittle(String tittle) {
                this.tittle = tittle;
            }

            public void setVip(boolean vip) {
                isVip = vip;
            }

            public void setBg(String bg) {
                this.bg = bg;
            }

        }
    }


}
