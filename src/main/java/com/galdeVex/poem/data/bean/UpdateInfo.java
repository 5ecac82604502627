/*
 * Wraps one ApkBean under data; data is null when none is present.
 */
package com.galdevex.poem.data.bean;

public class UpdateInfo {
    private ApkBean data;

    public ApkBean getData() { return data; }
}
