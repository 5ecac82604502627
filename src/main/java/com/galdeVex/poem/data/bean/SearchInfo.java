/*
 * A search result payload that groups matches into five lists, ancient_poem, ancient_poet, work,
 * user and resource, plus one total. Each list has its own nested bean type, and any list is null
 * when the source has no matching key. Every field is read-only, so all values come from
 * reflection-based filling.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class SearchInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * There is one total for all five lists, so it does not tell how many entries a single
         * list holds. For example, a total of 7 could be 3 poems and 4 users.
         */
        private int total;
        private List<AncientPoemBean> ancient_poem;
        private List<AncientPoetBean> ancient_poet;
        private List<WorkBean> work;
        private List<UserBean> user;
        private List<ResourceBean> resource;

        public int getTotal() { return total; }
        public List<AncientPoemBean> getAncient_poem() { return ancient_poem; }
        public List<AncientPoetBean> getAncient_poet() { return ancient_poet; }
        public List<WorkBean> getWork() { return work; }
        public List<UserBean> getUser() { return user; }
        public List<ResourceBean> getResource() { return resource; }

        /**
         * digest is a short text carried with each poem match; nothing here builds or trims it.
         */
        public static class AncientPoemBean {
            private int id;
            private String title;
            private String dynasty;
            private String poetName;
            private String digest;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getDynasty() { return dynasty; }
            public String getPoetName() { return poetName; }
            public String getDigest() { return digest; }
        }

        /**
         * A poet match carries only id, name and dynasty, unlike a poem match, which also has a
         * title and poetName.
         */
        public static class AncientPoetBean {
            private int id;
            private String name;
            private String dynasty;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getDynasty() { return dynasty; }
        }

        /**
         * Work matches expose the author only as userNickName, with no uid.
         */
        public static class WorkBean {
            private int id;
            private String title;
            private String userNickName;
            private String createTime;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getUserNickName() { return userNickName; }
            public String getCreateTime() { return createTime; }
        }

        /**
         * The user fields use user-prefixed names, unlike the nickName and avatar in PeopleInfo,
         * so the two shapes cannot share one bean.
         */
        public static class UserBean {
            private String uid;
            private String userNickName;
            private String userAvatar;
            private String userSign;

            public String getUid() { return uid; }
            public String getUserNickName() { return userNickName; }
            public String getUserAvatar() { return userAvatar; }
            public String getUserSign() { return userSign; }
        }

        /** A document of the site (a masterpiece): its name, the address of its file and its kind (0 text, 1 PDF). */
        public static class ResourceBean {
            private String name;
            private String url;
            /**
             * mime is an int code of the same kind as the mime in MasterPieceListInfo.BookDTO; it
             * is read-only here.
             */
            private int mime;

            public String getName() { return name; }
            public String getUrl() { return url; }
            public int getMime() { return mime; }
        }
    }
}
