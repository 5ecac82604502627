/*
 * Wraps a single int under data; it reads 0 when never assigned.
 */
package com.galdevex.poem.data.bean;

public class SimpleNumberInfo {
    private int data;

    public int getData() { return data; }
}
