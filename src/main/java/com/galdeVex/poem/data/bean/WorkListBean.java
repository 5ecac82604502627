/*
 * Wraps a list of WorkInfo and a total count in a data object; total is its own field, so it need
 * not equal works.size().
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class WorkListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<WorkInfo> works;

        public int getTotal() { return total; }
        public List<WorkInfo> getWorks() { return works; }
    }
}
