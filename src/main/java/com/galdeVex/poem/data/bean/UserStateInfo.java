/*
 * Holds one int state code at the top level rather than under data; it reads 0 when never set.
 */
package com.galdevex.poem.data.bean;

public class UserStateInfo {
    private int state;

    public int getState() { return state; }
}
