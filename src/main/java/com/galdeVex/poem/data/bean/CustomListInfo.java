/*
 * Response wrapper that returns sessions under data.custom as the same CustomInfo type used for
 * the local table.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class CustomListInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CustomInfo> custom;

        public List<CustomInfo> getCustom() { return custom; }
    }
}
