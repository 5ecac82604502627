/*
 * Describes one share style with a position index, a display name and a type, each changeable
 * through its setter.
 */
package com.galdevex.poem.data.bean;

public class ShareStyleInfo {
    private int index;
    private String name;
    private int type;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setType(int type) { this.type = type; }
}
