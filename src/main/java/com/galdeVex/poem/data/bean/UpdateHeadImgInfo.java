/*
 * Wraps a single avatar String under data; it is null when never assigned.
 */
package com.galdevex.poem.data.bean;

public class UpdateHeadImgInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String avatar;

        public String getAvatar() { return avatar; }
    }
}
