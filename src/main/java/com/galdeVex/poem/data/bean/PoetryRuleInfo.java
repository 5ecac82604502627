/*
 * The result of a rule check: a name, a description and a pz_check_res object holding a list of
 * content strings and a class entry with one string. Gson fills it, and the field names match the
 * source keys except classX.
 */
package com.galdevex.poem.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoetryRuleInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String res_desc;
        private PzCheckResBean pz_check_res;

        public String getName() { return name; }
        public String getRes_desc() { return res_desc; }
        public PzCheckResBean getPz_check_res() { return pz_check_res; }

        public static class PzCheckResBean {
            /**
             * content is null when the source has no content key.
             */
            private List<String> content;
            @SerializedName("class")
            private ClassBean classX;

            public List<String> getContent() { return content; }
            public ClassBean getClassX() { return classX; }

            public static class ClassBean {
                private String ya;

                public String getYa() { return ya; }
            }
        }
    }
}
