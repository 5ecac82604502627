/*
 * Holds a poem-list response: a top-level code and message, plus a DataBean with a total count and
 * a list of poem summaries. Each summary carries an id, title, poet name, dynasty and digest. All
 * fields are public and also have getter and setter pairs, so a mapper can fill the object either
 * way.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

/**
 * Description:诗词列表的bean
 */
public class AncientPoemListInfo {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The total is stored apart from the list, so nothing here keeps it equal to
     * ancientPoems.size(); for example, a page of 10 entries can sit beside a total of 200.
     */
    public static class DataBean {
        public int total;
        /**
         * Stays null until it is set, so getAncientPoems returns null rather than an empty list
         * when no data was filled.
         */
        public List<AncientPoemsBean> ancientPoems;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<AncientPoemsBean> getAncientPoems() {
            return ancientPoems;
        }

        public void setAncientPoems(List<AncientPoemsBean> ancientPoems) {
            this.ancientPoems = ancientPoems;
        }

        /**
         * One list entry. No field is checked here, so any of the strings may be null or empty.
         */
        public static class AncientPoemsBean {
            public int id;
            public String title;
            public String poetName;
            public String dynasty;
            public String digest;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPoetName() {
                return poetName;
            }

            public void setPoetName(String poetName) {
                this.poetName = poetName;
            }

            public String getDynasty() {
                return dynasty;
            }

            public void setDynasty(String dynasty) {
                this.dynasty = dynasty;
            }

            public String getDigest() {
                return digest;
            }

            public void setDigest(String digest) {
                this.digest = digest;
            }
        }
    }
}
