/*
 * The response shape for a page of placards: a total and a list of PlacardItemInfo, the same class
 * that is stored locally.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class PlacardInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * total is sent separately, so it need not equal placard.size().
         */
        private int total;
        private List<PlacardItemInfo> placard;

        public int getTotal() { return total; }
        public List<PlacardItemInfo> getPlacard() { return placard; }
    }
}
