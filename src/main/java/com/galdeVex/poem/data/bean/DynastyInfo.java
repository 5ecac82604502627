/*
 * Bean for a dynasty name with a list of its poets. Each poet is an id and name pair.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class DynastyInfo {
    private String name;
    /**
     * The list holds only ids and names. Full poet details need another bean such as
     * AncientPoetWithPoemInfo.
     */
    private List<AncientPoetBean> ancientPoet;

    public String getName() { return name; }
    public List<AncientPoetBean> getAncientPoet() { return ancientPoet; }

    public static class AncientPoetBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
