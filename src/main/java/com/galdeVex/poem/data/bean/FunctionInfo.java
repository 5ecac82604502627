/*
 * A mutable holder of an id, a title and a background value, each set and read through plain
 * accessors.
 */
package com.galdevex.poem.data.bean;

import android.graphics.drawable.Drawable;

public class FunctionInfo {
    private int id;
    private String title;
    /**
     * This is an int rather than a Drawable object, so it holds a numeric reference to the
     * background, not the image itself.
     */
    private int bgDrawable;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getBgDrawable() { return bgDrawable; }
    public void setBgDrawable(int bgDrawable) { this.bgDrawable = bgDrawable; }
}
