/*
 * Wraps one work with its review details under data. DataBean extends WorkInfo and adds latLon, a
 * failure reason and a check time, all stored as Strings.
 */
package com.galdevex.poem.data.bean;

public class StateWorkInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean extends WorkInfo {
        private String latLon;
        private String failure_reason;
        private String check_time;

        public String getLatLon() { return latLon; }
        public String getFailure_reason() { return failure_reason; }
        public String getCheck_time() { return check_time; }
    }
}
