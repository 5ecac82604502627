/*
 * Response bean for a page of ci pai names under data. It holds a total and a list of entries with
 * id, name and y_g.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class CiPaiListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Not taken from ci_pai.size(). It can count more entries than one page holds.
         */
        private int total;
        private List<CiPaiBean> ci_pai;

        public int getTotal() { return total; }
        public List<CiPaiBean> getCi_pai() { return ci_pai; }

        public static class CiPaiBean {
            private int id;
            private String name;
            private int y_g;

            public int getId() { return id; }
            public String getName() { return name; }
            public int getY_g() { return y_g; }
        }
    }
}
