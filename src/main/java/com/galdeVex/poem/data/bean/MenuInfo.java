/*
 * A mutable menu entry made of a code string, a display name and an int icon reference.
 */
package com.galdevex.poem.data.bean;

public class MenuInfo {
    private String code;
    private String name;
    /**
     * icon is an int reference, not an image object.
     */
    private int icon;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
}
