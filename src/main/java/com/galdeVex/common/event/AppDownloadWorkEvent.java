/*
 * Mutable, serializable event holding a url with an int type and apk id; the fields stay 0 or null
 * until set, and no value is checked.
 */
package com.galdevex.common.event;

import java.io.Serializable;

import unnamed.BaseEvent;

public class AppDownloadWorkEvent implements BaseEvent, Serializable {

    /**
     * Changing this breaks deserialization of instances written with the current value.
     */
    private static final long serialVersionUID = -5016130298849165468L;

    private int type;

    private int apkId;

    /**
     * 下载地址
     */
    private String url;

    public int getApkId() {
        return apkId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setApkId(int apkId) {
        this.apkId = apkId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AppCheckUpdateEvent{" +
                "type='" + type + '\'' +
                ",url='" + url + '\'' +
                '}';
    }
}
