/*
 * LitePal model for an update package. It holds version numbers, a download url, an md5, full and
 * diff sizes, a log text, a flag and a minVersion. Only localPath has a setter, so every other
 * field keeps the value it was built or loaded with.
 */
package com.galdevex.poem.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 安装包(检查更新的回复, 按 apk_id 存本地表, 下载后记下 localPath)
 */
public class ApkBean extends LitePalSupport {
    private int apk_id;
    private int versionCode;
    private String versionName;
    private String url;
    private String md5;
    private int flag;
    private String log;
    private int minVersion;
    /**
     * Both sizes are long, so lengths past the int range fit.
     */
    private long apkSize;
    private long diffSize;
    private String localPath;

    public int getApk_id() { return apk_id; }
    public int getVersionCode() { return versionCode; }
    public String getVersionName() { return versionName; }
    public String getUrl() { return url; }
    public String getMd5() { return md5; }
    public int getFlag() { return flag; }
    public String getLog() { return log; }
    public int getMinVersion() { return minVersion; }
    public long getApkSize() { return apkSize; }
    public long getDiffSize() { return diffSize; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
}
