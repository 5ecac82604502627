/*
 * A mutable place record holding name, address, city, hotPointID and lonlat, plus a state value.
 */
package com.galdevex.poem.data.bean;

public class LocationInfo {
    private String name;
    private String address;
    private String city;
    private String hotPointID;
    /**
     * lonlat is a single string; nothing in this class splits or parses it.
     */
    private String lonlat;
    /**
     * state has a setter but no getter, so code here cannot read it back.
     */
    private int state;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getHotPointID() { return hotPointID; }
    public void setHotPointID(String hotPointID) { this.hotPointID = hotPointID; }
    public String getLonlat() { return lonlat; }
    public void setLonlat(String lonlat) { this.lonlat = lonlat; }
    public void setState(int state) { this.state = state; }
}
