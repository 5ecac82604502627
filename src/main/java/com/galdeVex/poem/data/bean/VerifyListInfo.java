package com.galdevex.poem.data.bean;

import java.util.List;

public class VerifyListInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String code;

        public String getCode() { return code; }
    }
}
