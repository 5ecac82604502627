/*
 * Read-only bean for the full record of one ancient poem under data. It holds the text with
 * pinyin, digest, theme, annotation, appreciation, translation and an audio string, next to the
 * title, dynasty and poet. There are no setters, so code in this document only reads these values.
 */
package com.galdevex.poem.data.bean;

public class AncientPoemDetailInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        private String dynasty;
        /**
         * Named poet_name, while AncientPoemInfo uses poetName. Values cannot be moved between the
         * two beans by matching field names.
         */
        private String poet_name;
        private String content;
        private String pinyin;
        private String digest;
        private String theme;
        private String annotation;
        private String appreciation;
        private String translation;
        private String audio;
        /**
         * An int, so it reads 0 when never assigned.
         */
        private int styleId;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getDynasty() { return dynasty; }
        public String getPoet_name() { return poet_name; }
        public String getContent() { return content; }
        public String getPinyin() { return pinyin; }
        public String getDigest() { return digest; }
        public String getTheme() { return theme; }
        public String getAnnotation() { return annotation; }
        public String getAppreciation() { return appreciation; }
        public String getTranslation() { return translation; }
        public String getAudio() { return audio; }
        public int getStyleId() { return styleId; }
    }
}
