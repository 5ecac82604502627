/*
 * A page of works with a total count. Each entry carries its own id, a separate workId, a title, a
 * genre name and a creation time string.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class LiteratureWorkInfo {
    private DataDTO data;

    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * total is sent separately from the list, so it need not equal literature.size().
         */
        private int total;
        private List<LiteratureDTO> literature;

        public int getTotal() { return total; }
        public List<LiteratureDTO> getLiterature() { return literature; }

        public static class LiteratureDTO {
            private int id;
            /**
             * workId is a different value from id, so the two must not be swapped when one entry
             * is linked to another.
             */
            private int workId;
            private String title;
            private String genreName;
            private String createTime;

            public int getId() { return id; }
            public int getWorkId() { return workId; }
            public String getTitle() { return title; }
            public String getGenreName() { return genreName; }
            public String getCreateTime() { return createTime; }
        }
    }
}
