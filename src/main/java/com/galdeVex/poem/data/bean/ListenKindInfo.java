/*
 * A two-level catalogue: each top entry has a name and a list of children, and each child has an
 * id, a name and a cover. Either list is null when the source leaves it out.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class ListenKindInfo {
    private List<DataDTO> data;

    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String name;
        private List<ChildrenDTO> children;

        public String getName() { return name; }
        public List<ChildrenDTO> getChildren() { return children; }

        /**
         * It is static, so children can be created without a parent instance.
         */
        public static class ChildrenDTO {
            private int id;
            private String name;
            private String cover;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getCover() { return cover; }
        }
    }
}
