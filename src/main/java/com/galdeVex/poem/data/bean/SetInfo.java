/*
 * Carries a read-only tree of app settings under data: app-wide switches with a theme and an ad
 * window, appeal contact text, QqBean and WeiXinBean share and login flags, a boutique switch with
 * a speed, and a create protocol. Every field has only a getter, so values change only through
 * code inside the class or reflection. Any nested object that is never assigned stays null, so
 * callers must check each level before reading deeper. Booleans left unset read false and ints
 * read 0.
 */
package com.galdevex.poem.data.bean;

public class SetInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private AppBean app;
        private AppealBean appeal;
        private QqBean qq;
        private WeiXinBean wei_xin;
        private WorkBoutiqueBean work_boutique;
        private CreateProtocolInfo create_protocol;

        public AppBean getApp() { return app; }
        public AppealBean getAppeal() { return appeal; }
        public QqBean getQq() { return qq; }
        public WeiXinBean getWei_xin() { return wei_xin; }
        public WorkBoutiqueBean getWork_boutique() { return work_boutique; }
        public CreateProtocolInfo getCreate_protocol() { return create_protocol; }

        /**
         * Groups the service flag with the ThemeBean and AdBean time windows.
         */
        public static class AppBean {
            private boolean service;
            private ThemeBean theme;
            private AdBean ad;

            public boolean isService() { return service; }
            public ThemeBean getTheme() { return theme; }
            public AdBean getAd() { return ad; }

            /**
             * s_time and e_time are plain Strings with no enforced format, so comparing them with
             * the clock is left to callers.
             */
            public static class ThemeBean {
                private int type;
                private String s_time;
                private String e_time;

                public int getType() { return type; }
                public String getS_time() { return s_time; }
                public String getE_time() { return e_time; }
            }

            /**
             * open is stored apart from the s_time and e_time window; this class does not combine
             * the flag with the window.
             */
            public static class AdBean {
                private boolean open;
                private String s_time;
                private String e_time;

                public boolean isOpen() { return open; }
                public String getS_time() { return s_time; }
                public String getE_time() { return e_time; }
            }
        }

        public static class AppealBean {
            private String title;
            private String mobile;
            private String server_time;
            private String desc;

            public String getTitle() { return title; }
            public String getMobile() { return mobile; }
            public String getServer_time() { return server_time; }
            public String getDesc() { return desc; }
        }

        /**
         * QqBean and WeiXinBean have the same two flags but are separate classes, so one cannot be
         * passed where the other is expected.
         */
        public static class QqBean {
            private boolean share;
            private boolean login;

            public boolean isShare() { return share; }
            public boolean isLogin() { return login; }
        }

        public static class WeiXinBean {
            private boolean share;
            private boolean login;

            public boolean isShare() { return share; }
            public boolean isLogin() { return login; }
        }

        /**
         * boutique_switch reads false and boutique_speed reads 0 when never set.
         */
        public static class WorkBoutiqueBean {
            private boolean boutique_switch;
            private int boutique_speed;

            public boolean isBoutique_switch() { return boutique_switch; }
            public int getBoutique_speed() { return boutique_speed; }
        }
    }
}
