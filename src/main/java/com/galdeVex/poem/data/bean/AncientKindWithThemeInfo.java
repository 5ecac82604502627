/*
 * Response bean for a two-level tree of kinds and their themes. data lists the kinds, each with a
 * kindId, a name and a children list of id and name pairs.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class AncientKindWithThemeInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int kindId;
        private String name;
        /**
         * Child entries carry their own id, separate from the parent kindId. A kind with no themes
         * may leave this null rather than empty.
         */
        private List<ChildrenBean> children;

        public int getKindId() { return kindId; }
        public String getName() { return name; }
        public List<ChildrenBean> getChildren() { return children; }

        public static class ChildrenBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
        }
    }
}
