/*
 * A list of exchange options, each with an id, name, desc and points, two levels down under
 * data.exchange. Every field is read-only.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class IntegralExchangeInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ExchangeBean> exchange;

        public List<ExchangeBean> getExchange() { return exchange; }

        /**
         * It is static, so the nested types need no enclosing instance.
         */
        public static class ExchangeBean {
            private int id;
            private String name;
            private String desc;
            /**
             * points is a plain int; nothing in this class checks or limits it.
             */
            private int points;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getDesc() { return desc; }
            public int getPoints() { return points; }
        }
    }
}
