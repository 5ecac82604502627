/*
 * Read-only bean for an app dashboard under data, split into three groups. statistics holds int
 * counters of works, publishing, registrations and users. system holds a task count and text
 * fields for CPU, memory and disk space. waitWorks holds int counts of items of each kind that are
 * waiting, plus logout. No field has a setter, so code in this document only reads this bean.
 */
package com.galdevex.poem.data.bean;

public class AppStatisticsInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private StatisticsBean statistics;
        private SystemBean system;
        private WaitWorksBean waitWorks;

        public StatisticsBean getStatistics() { return statistics; }
        public SystemBean getSystem() { return system; }
        public WaitWorksBean getWaitWorks() { return waitWorks; }

        /**
         * Every counter is an int and reads 0 when never assigned. A missing counter cannot be
         * told apart from a real zero.
         */
        public static class StatisticsBean {
            private int workCount;
            private int newPublish;
            private int newRegister;
            private int userInline;
            private int allUserCount;
            private int b_y_start;
            private int y_start;
            private int t_start;
            private int y_add;

            public int getWorkCount() { return workCount; }
            public int getNewPublish() { return newPublish; }
            public int getNewRegister() { return newRegister; }
            public int getUserInline() { return userInline; }
            public int getAllUserCount() { return allUserCount; }
            public int getB_y_start() { return b_y_start; }
            public int getY_start() { return y_start; }
            public int getT_start() { return t_start; }
            public int getY_add() { return y_add; }
        }

        public static class SystemBean {
            private int taskRun;
            /**
             * The CPU, memory and space values are Strings, not numbers. Any caller that compares
             * or sums them must parse the text first.
             */
            private String cpuState;
            private String memoryState;
            private String totalSpace;
            private String freeSpace;

            public int getTaskRun() { return taskRun; }
            public String getCpuState() { return cpuState; }
            public String getMemoryState() { return memoryState; }
            public String getTotalSpace() { return totalSpace; }
            public String getFreeSpace() { return freeSpace; }
        }

        /**
         * Each count is an independent int. Nothing here adds them into a total.
         */
        public static class WaitWorksBean {
            private int waitWork;
            private int waitTopic;
            private int waitComment;
            private int waitCorrection;
            private int waitFeedBack;
            private int waitReport;
            private int logout;

            public int getWaitWork() { return waitWork; }
            public int getWaitTopic() { return waitTopic; }
            public int getWaitComment() { return waitComment; }
            public int getWaitCorrection() { return waitCorrection; }
            public int getWaitFeedBack() { return waitFeedBack; }
            public int getWaitReport() { return waitReport; }
            public int getLogout() { return logout; }
        }
    }
}
