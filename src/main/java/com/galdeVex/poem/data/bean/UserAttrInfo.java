/*
 * Holds a user's integral along with vip, cip and sip, all read-only ints that read 0 when never
 * set.
 */
package com.galdevex.poem.data.bean;

public class UserAttrInfo {
    private int integral;
    private int vip;
    private int cip;
    private int sip;

    public int getIntegral() { return integral; }
    public int getVip() { return vip; }
    public int getCip() { return cip; }
    public int getSip() { return sip; }
}
