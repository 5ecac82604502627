/*
 * Holds a user's growth points, the current and next level, the full list of growth tasks, and the
 * tasks finished today. cur_level and next_level share the LevelBean type, each a level name with
 * a points int, and either is null when never assigned.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;
import java.util.List;

public class UserLevelInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int growth;
        private LevelBean cur_level;
        private LevelBean next_level;
        private List<AllGrowthBean> allGrowth;
        private List<TodayFinishGrowthBean> today_finish_growth;

        public int getGrowth() { return growth; }
        public LevelBean getCur_level() { return cur_level; }
        public LevelBean getNext_level() { return next_level; }
        public List<AllGrowthBean> getAllGrowth() { return allGrowth; }
        public List<TodayFinishGrowthBean> getToday_finish_growth() { return today_finish_growth; }

        public static class LevelBean {
            private String name;
            private int points;

            public String getName() { return name; }
            public int getPoints() { return points; }
        }

        /**
         * Being Serializable lets a growth task go through Java serialization, for example as an
         * Android Intent extra. finish has a setter, so the flag can be changed after loading.
         */
        public static class AllGrowthBean implements Serializable {
            private int id;
            private String name;
            private String desc;
            private int points;
            private boolean finish;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getDesc() { return desc; }
            public int getPoints() { return points; }
            public boolean isFinish() { return finish; }
            public void setFinish(boolean finish) { this.finish = finish; }
        }

        /**
         * Carries only an id, so finished growth tasks are listed by id rather than as full
         * AllGrowthBean objects.
         */
        public static class TodayFinishGrowthBean {
            private int id;

            public int getId() { return id; }
        }
    }
}
