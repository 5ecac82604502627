/*
 * A single data object with three ints, id, num and daily. All are read-only and 0 when the source
 * leaves them out.
 */
package com.galdevex.poem.data.bean;

public class KnowledgeTemplateInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private int num;
        private int daily;

        public int getId() { return id; }
        public int getNum() { return num; }
        public int getDaily() { return daily; }
    }
}
