/*
 * Read-only bean for a page of comments under data, each with author fields, content, time, a pin
 * flag and a list of replies. A comment keeps both a childCount and a child list, so the number of
 * replies and the replies themselves come in separately. Replies point back with pid and name a
 * target user through to_uid and toNName.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;
import java.util.List;

public class CommentListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<CommentBean> comment;

        public int getTotal() { return total; }
        public List<CommentBean> getComment() { return comment; }

        /**
         * Serializable together with ChildBean. Java serialization of a CommentBean also writes
         * its child list, so every nested type must be Serializable too.
         */
        public static class CommentBean implements Serializable {
            private int id;
            private String uid;
            private String userNickName;
            private String userAvatar;
            /**
             * The getter is named isVIP, after the field itself, not isIsVIP.
             */
            private boolean isVIP;
            private String content;
            private String create_time;
            /**
             * An int, not a boolean, so callers compare it with a number.
             */
            private int is_top;
            /**
             * Kept apart from child.size(). The child list may hold only some of the replies while
             * childCount gives the full number.
             */
            private int childCount;
            private List<ChildBean> child;

            public int getId() { return id; }
            public String getUid() { return uid; }
            public String getUserNickName() { return userNickName; }
            public String getUserAvatar() { return userAvatar; }
            public boolean isVIP() { return isVIP; }
            public String getContent() { return content; }
            public String getCreate_time() { return create_time; }
            public int getIs_top() { return is_top; }
            public int getChildCount() { return childCount; }
            public List<ChildBean> getChild() { return child; }

            public static class ChildBean implements Serializable {
                private int id;
                /**
                 * Refers to a parent comment by id.
                 */
                private int pid;
                private String uid;
                private String nickName;
                private String to_uid;
                private String toNName;
                private String content;

                public int getId() { return id; }
                public int getPid() { return pid; }
                public String getUid() { return uid; }
                public String getNickName() { return nickName; }
                public String getTo_uid() { return to_uid; }
                public String getToNName() { return toNName; }
                public String getContent() { return content; }
            }
        }
    }
}
