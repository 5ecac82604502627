/*
 * Response bean for a page of couplets under data. Each entry has the first line sl, the second
 * line xl, hp, a description, a tag name and two int fields.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class CoupletsListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<DlBean> dl;

        public int getTotal() { return total; }
        public List<DlBean> getDl() { return dl; }

        public static class DlBean {
            private String sl;
            private String xl;
            private String hp;
            private String desc;
            private String tag_name;
            /**
             * Upper-case names on the field and its getter. The getter is getDLChartNum, not
             * getDlChartNum.
             */
            private int DLChartNum;
            private int DLType;

            public String getSl() { return sl; }
            public String getXl() { return xl; }
            public String getHp() { return hp; }
            public String getDesc() { return desc; }
            public String getTag_name() { return tag_name; }
            public int getDLChartNum() { return DLChartNum; }
            public int getDLType() { return DLType; }
        }
    }
}
