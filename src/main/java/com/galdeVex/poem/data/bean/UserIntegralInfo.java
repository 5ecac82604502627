/*
 * Holds the user's integral total, every integral task in allIntegral, and the tasks finished
 * today in today_finish_integral. Each AllIntegralBean carries an id, a name, a description, a
 * points value, a link and a finish flag.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;
import java.util.List;

public class UserIntegralInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int integral;
        private List<AllIntegralBean> allIntegral;
        private List<TodayFinishIntegralBean> today_finish_integral;

        public int getIntegral() { return integral; }
        public List<AllIntegralBean> getAllIntegral() { return allIntegral; }
        public List<TodayFinishIntegralBean> getToday_finish_integral() { return today_finish_integral; }

        /**
         * Being Serializable lets a task go through Java serialization, for example as an Android
         * Intent extra. finish has a setter, so the flag can be changed after the list is read.
         */
        public static class AllIntegralBean implements Serializable {
            private int id;
            private String name;
            private String desc;
            private int points;
            private String link;
            private boolean finish;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getDesc() { return desc; }
            public int getPoints() { return points; }
            public String getLink() { return link; }
            public boolean isFinish() { return finish; }
            public void setFinish(boolean finish) { this.finish = finish; }
        }

        /**
         * Carries only an id, so today's finished tasks are listed by id rather than as full
         * AllIntegralBean objects.
         */
        public static class TodayFinishIntegralBean {
            private int id;

            public int getId() { return id; }
        }
    }
}
