/*
 * A page of books: a total count and a list of BookDTO entries. Every field is read-only, so
 * entries are filled only through reflection.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class MasterPieceListInfo {
    private DataDTO data;

    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * total is sent separately from the list, so it need not equal book.size().
         */
        private int total;
        private List<BookDTO> book;

        public int getTotal() { return total; }
        public List<BookDTO> getBook() { return book; }

        /**
         * It has the fields of MasterPieceKindInfo.DetailBean plus kindId and kindName, which
         * carry the same kind id and name that MasterPieceKindInfo holds at its top level.
         */
        public static class BookDTO {
            private String gid;
            private String name;
            private String author;
            private String cover;
            private String desc;
            private String url;
            private int mime;
            private int downLoadState;
            private String uploadTime;
            private String kindId;
            private String kindName;

            public String getGid() { return gid; }
            public String getName() { return name; }
            public String getAuthor() { return author; }
            public String getCover() { return cover; }
            public String getDesc() { return desc; }
            public String getUrl() { return url; }
            public int getMime() { return mime; }
            /**
             * Here downLoadState can be read, unlike in DetailBean.
             */
            public int getDownLoadState() { return downLoadState; }
            public String getUploadTime() { return uploadTime; }
            public String getKindId() { return kindId; }
            public String getKindName() { return kindName; }
        }
    }
}
