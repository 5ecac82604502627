/*
 * Response wrapper that returns chat sessions under data.chat as the same ChatInfo type used for
 * the local table.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class ChatServerInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ChatInfo> chat;

        public List<ChatInfo> getChat() { return chat; }
    }
}
