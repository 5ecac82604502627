/*
 * Holds a list under data whose entries each carry name, chart_name and yun strings, all read-only
 * through getters.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class YunWordInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private String chart_name;
        private String yun;

        public String getName() { return name; }
        public String getChart_name() { return chart_name; }
        public String getYun() { return yun; }
    }
}
