package com.galdevex.common.event;

import java.io.Serializable;

import unnamed.BaseEvent;

/**
 * Carries the path of the downloaded apk.
 */
public class AppInstallEvent implements BaseEvent, Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
