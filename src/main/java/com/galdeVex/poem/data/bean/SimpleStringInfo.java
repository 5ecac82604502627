/*
 * Wraps a single String under data; it reads null when never assigned.
 */
package com.galdevex.poem.data.bean;

public class SimpleStringInfo {
    private String data;

    public String getData() { return data; }
}
