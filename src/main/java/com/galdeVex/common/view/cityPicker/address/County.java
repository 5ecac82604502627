package com.galdevex.common.view.cityPicker.address;

/**
 * A county of the address list (city.json).
 */
public class County {
    private String areaId = "";
    private String areaName = "";

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
