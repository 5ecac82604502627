/*
 * Read-only bean for one ci pai under data, with its name, alias, score name, description, y_g and
 * a list of demo entries. Each demo entry has its own title, name, feature, pz_g and desc.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class CiPaiDetailInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String alias;
        private String ci_pu_name;
        /**
         * Both this bean and each DemoBean have a field named desc. They are separate values at
         * different levels.
         */
        private String desc;
        private int y_g;
        private List<DemoBean> demo;

        public String getName() { return name; }
        public String getAlias() { return alias; }
        public String getCi_pu_name() { return ci_pu_name; }
        public String getDesc() { return desc; }
        public int getY_g() { return y_g; }
        public List<DemoBean> getDemo() { return demo; }

        public static class DemoBean {
            private String p_title;
            private String pt_name;
            private String feature;
            private String pz_g;
            private String desc;

            public String getP_title() { return p_title; }
            public String getPt_name() { return pt_name; }
            public String getFeature() { return feature; }
            public String getPz_g() { return pz_g; }
            public String getDesc() { return desc; }
        }
    }
}
