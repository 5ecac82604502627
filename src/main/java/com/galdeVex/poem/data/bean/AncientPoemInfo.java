/*
 * Bean for a short poem record under data, without the pinyin, notes and audio of the detail bean.
 * title, dynasty, poetName and content can be overwritten after the bean is built, while id,
 * digest and theme are read-only.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;

public class AncientPoemInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * Only this inner class is Serializable, so a DataBean can be serialized on its own. The outer
     * wrapper cannot, and its fields are all Strings and an int.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String dynasty;
        private String poetName;
        private String content;
        private String digest;
        private String theme;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDynasty() { return dynasty; }
        public void setDynasty(String dynasty) { this.dynasty = dynasty; }
        public String getPoetName() { return poetName; }
        public void setPoetName(String poetName) { this.poetName = poetName; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getDigest() { return digest; }
        public String getTheme() { return theme; }
    }
}
