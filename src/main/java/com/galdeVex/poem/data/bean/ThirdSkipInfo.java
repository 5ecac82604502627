/*
 * Pairs a display name with a scheme string. Both are read-only and null until set.
 */
package com.galdevex.poem.data.bean;

public class ThirdSkipInfo {
    private String name;
    private String scheme;

    public String getName() { return name; }
    public String getScheme() { return scheme; }
}
