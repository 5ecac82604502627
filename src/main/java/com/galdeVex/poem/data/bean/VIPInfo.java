/*
 * Wraps e_time as a long under data; it reads 0 when never set.
 */
package com.galdevex.poem.data.bean;

public class VIPInfo {
    private DataDTO data;

    public DataDTO getData() { return data; }

    public static class DataDTO {
        private long e_time;

        public long getE_time() { return e_time; }
    }
}
