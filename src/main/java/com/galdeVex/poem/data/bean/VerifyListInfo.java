/*
 * Holds a list under data whose entries each carry a code, a name and an int count; all fields are
 * read-only through getters.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class VerifyListInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String code;
        private String name;
        private int count;

        public String getCode() { return code; }
        public String getName() { return name; }
        public int getCount() { return count; }
    }
}
