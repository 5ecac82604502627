/*
 * Holds two time values, s_time and e_time, as strings; nothing here parses or compares them.
 */
package com.galdevex.poem.data.bean;

public class ListenBuyInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String s_time;
        private String e_time;

        public String getS_time() { return s_time; }
        public String getE_time() { return e_time; }
    }
}
