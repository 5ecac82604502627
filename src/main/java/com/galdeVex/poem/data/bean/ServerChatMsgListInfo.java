/*
 * Wraps one page of chat messages under data. total is a separate int, so it need not equal the
 * size of the message list.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class ServerChatMsgListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<ServerChatInfo> message;

        public int getTotal() { return total; }
        public List<ServerChatInfo> getMessage() { return message; }
    }
}
