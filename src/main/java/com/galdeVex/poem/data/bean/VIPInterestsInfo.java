/*
 * Describes one VIP interest as a name with a desc. Both have setters, so entries can be built in
 * code.
 */
package com.galdevex.poem.data.bean;

public class VIPInterestsInfo {
    private String name;
    private String desc;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
}
