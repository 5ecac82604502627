/*
 * The reply list payload: replyCount and a list of ReplyBean entries. Each reply has its own id,
 * the commentId, a pid, the author's uid, nickName, avatar and VIP flag, the target's to_uid and
 * toNName, the content and a create_time string. Everything is read-only.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class ReplyListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * replyCount is sent separately, so it need not equal reply.size().
         */
        private int replyCount;
        private List<ReplyBean> reply;

        public int getReplyCount() { return replyCount; }
        public List<ReplyBean> getReply() { return reply; }

        public static class ReplyBean {
            private int id;
            private int commentId;
            /**
             * pid is a separate int from commentId, and nothing here checks how the two relate.
             */
            private int pid;
            private String uid;
            private String nickName;
            private String avatar;
            private boolean isVIP;
            /**
             * to_uid and toNName are null when the source leaves them out.
             */
            private String to_uid;
            private String toNName;
            private String content;
            /**
             * create_time is kept as text and not parsed here.
             */
            private String create_time;

            public int getId() { return id; }
            public int getCommentId() { return commentId; }
            public int getPid() { return pid; }
            public String getUid() { return uid; }
            public String getNickName() { return nickName; }
            public String getAvatar() { return avatar; }
            public boolean isVIP() { return isVIP; }
            public String getTo_uid() { return to_uid; }
            public String getToNName() { return toNName; }
            public String getContent() { return content; }
            public String getCreate_time() { return create_time; }
        }
    }
}
