/*
 * Holds a small instant-message record: type, action and order codes with sender and receiver
 * uids. All fields are read-only and read 0 or null when unset.
 */
package com.galdevex.poem.data.bean;

public class SimpleIMInfo {
    private int type;
    private int action;
    private int order;
    private String from_uid;
    private String to_uid;

    public int getType() { return type; }
    public int getAction() { return action; }
    public int getOrder() { return order; }
    public String getFrom_uid() { return from_uid; }
    public String getTo_uid() { return to_uid; }
}
