/*
 * Holds a code, a message and a list of DataBean entries. Each entry is a self-contained record
 * with its own title, content, counts and identifiers, plus a CoverBean and a list of
 * DirectoryBean entries. Every class is a plain mutable holder: getters return what setters
 * stored, lists are kept by reference, and no method checks for null or computes anything. None of
 * these classes overrides toString, so printing one gives Object's default form.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class LiteraturePreviewInfo{
    private int code;
    private String msg;
    /**
     * A list, where LiteraturePreListInfo holds one DataBean; a null or empty list passes through
     * getData() unchanged.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Mixes naming styles: createTime, imgList and workId are camelCase, while poetry_id,
     * poetry_name, genre_id and genre_name keep underscores. Each accessor follows its field's
     * spelling, for example getPoetry_id beside getWorkId.
     */
    public static class DataBean {
        private String title;
        private String createTime;
        private int type;
        private String topic;
        /**
         * An int set on its own; nothing here derives it from directory.size() or checks it
         * against that size.
         */
        private int total;
        private String imgList;
        private CoverBean cover;
        private String content;
        /**
         * The entry's own workId. Each DirectoryBean carries its own workId as well, and no code
         * here compares the two.
         */
        private int workId;
        private int poetry_id;
        private String poetry_name;
        private String thumbImgList;
        private int genre_id;
        private String genre_name;
        private List<DirectoryBean> directory;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getTopic() {
            return topic;
        }

        public int getTotal() {
            return total;
        }

        public String getImgList() {
            return imgList;
        }

        public CoverBean getCover() {
            return cover;
        }

        public String getContent() {
            return content;
        }

        public int getWorkId() {
            return workId;
        }

        public int getPoetry_id() {
            return poetry_id;
        }

        public String getPoetry_name() {
            return poetry_name;
        }

        public String getThumbImgList() {
            return thumbImgList;
        }

        public int getGenre_id() {
            return genre_id;
        }

        public String getGenre_name() {
            return genre_name;
        }

        public List<DirectoryBean> getDirectory() {
            return directory;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setImgList(String imgList) {
            this.imgList = imgList;
        }

        public void setCover(CoverBean cover) {
            this.cover = cover;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public void setPoetry_id(int poetry_id) {
            this.poetry_id = poetry_id;
        }

        public void setPoetry_name(String poetry_name) {
            this.poetry_name = poetry_name;
        }

        public void setThumbImgList(String thumbImgList) {
            this.thumbImgList = thumbImgList;
        }

        public void setGenre_id(int genre_id) {
            this.genre_id = genre_id;
        }

        public void setGenre_name(String genre_name) {
            this.genre_name = genre_name;
        }

        public void setDirectory(List<DirectoryBean> directory) {
            this.directory = directory;
        }

        /**
         * Has the same fields as LiteraturePreListInfo's CoverBean except that this one has title
         * where that one has tittle. It also has no toString, and the two are separate nested
         * types.
         */
        public static class CoverBean {
            private String desc;
            private String title;
            private String cover;
            /**
             * Read with isVip() and written with setVip(boolean), so the setter name drops the
             * field's is prefix.
             */
            private boolean isVip;
            private String bg;
            private String avatar;
            private String create_time;
            private String author;

            public String getDesc() {
                return desc;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public boolean isVip() {
                return isVip;
            }

            public String getBg() {
                return bg;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAuthor() {
                return author;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setVip(boolean vip) {
                isVip = vip;
            }

            public void setBg(String bg) {
                this.bg = bg;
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


        }

        /**
         * Has the same three fields as LiteraturePreListInfo's DirectoryBean but is a separate
         * type with no toString. index is stored as given and never checked against the entry's
         * position in the list.
         */
        public static class DirectoryBean {
            private int workId;
            private String title;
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
        }
    }
}
