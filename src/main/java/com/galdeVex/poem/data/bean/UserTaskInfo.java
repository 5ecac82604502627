/*
 * Wraps an integral value under data; integral reads 0 when never assigned.
 */
package com.galdevex.poem.data.bean;

public class UserTaskInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int integral;

        public int getIntegral() { return integral; }
    }
}
