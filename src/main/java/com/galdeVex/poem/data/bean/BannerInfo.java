/*
 * Response bean listing banner entries under data. Each entry has a type, an image, content, a
 * link with linkId and linkKey, a start and end time, and two display flags.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class BannerInfo {
    private List<DataDTO> data;

    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private int type;
        private String img;
        private String content;
        private String link;
        private int linkId;
        private String linkKey;
        /**
         * Start and end times are kept as raw Strings. Nothing in this class parses or checks them
         * against the clock.
         */
        private String startTime;
        private String endTime;
        /**
         * Boolean fields read false when never assigned.
         */
        private boolean canShare;
        private boolean openSysBrowser;

        public int getType() { return type; }
        public String getImg() { return img; }
        public String getContent() { return content; }
        public String getLink() { return link; }
        public int getLinkId() { return linkId; }
        public String getLinkKey() { return linkKey; }
        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
        public boolean isCanShare() { return canShare; }
        public boolean isOpenSysBrowser() { return openSysBrowser; }
    }
}
