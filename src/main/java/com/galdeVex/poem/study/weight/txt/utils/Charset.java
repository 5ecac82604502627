package com.galdevex.poem.study.weight.txt.utils;

/**
 * Encodings a local txt book may be read in.
 */
public enum Charset {
    UTF8("UTF-8"),
    GBK("GBK");

    private final String name;

    Charset(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
