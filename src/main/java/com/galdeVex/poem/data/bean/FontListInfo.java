/*
 * Holds a list of FontInfo entries under data; it stays null until something fills it by
 * reflection.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class FontListInfo {
    private List<FontInfo> data;

    public List<FontInfo> getData() { return data; }
}
