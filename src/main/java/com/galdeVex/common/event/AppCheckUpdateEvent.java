/*
 * Holds the details of an update as a mutable bean: path, hash, size, id, version name and code,
 * log, a flag and a minimum version. It is typed as a BaseEvent and is Serializable. Every field
 * is a primitive or a String, so the whole object serializes. Fields keep Java defaults, 0 or
 * null, until their setters are called, and no setter checks its value.
 */
package com.galdevex.common.event;

import java.io.Serializable;

import unnamed.BaseEvent;

public class AppCheckUpdateEvent implements BaseEvent, Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize after compatible edits;
     * changing it makes that stored data unreadable.
     */
    private static final long serialVersionUID = -5017130298849165468L;

    private String path;
    private String appHash;
    private String log;
    private String versionName;
    private int versionCode;
    private int flag;
    private long apkSize;
    private int apkId;

    private int minVersion;

    public int getApkId() {
        return apkId;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getAppHash() {
        return appHash;
    }

    public int getFlag() {
        return flag;
    }

    public String getLog() {
        return log;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public String getPath() {
        return path;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApkId(int apkId) {
        this.apkId = apkId;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setAppHash(String appHash) {
        this.appHash = appHash;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, so a null one prints as 'null'.
        return "AppCheckUpdateEvent{" +
                "path='" + path + '\'' +
                ", appHash='" + appHash + '\'' +
                ", log='" + log + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", flag=" + flag +
                ", apkSize=" + apkSize +
                ", minVersion=" + minVersion +
                '}';
    }
}
