/*
 * Wraps one SplashBean under data; data is null when nothing was assigned.
 */
package com.galdevex.poem.data.bean;

public class SplashInfo {
    private SplashBean data;

    public SplashBean getData() { return data; }
}
