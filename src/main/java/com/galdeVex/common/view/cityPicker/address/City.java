/*
 * Fields start empty, and getCounties answers a null field with a new empty list, so additions to
 * that list are not kept.
 */
package com.galdevex.common.view.cityPicker.address;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the address list (city.json) with its counties.
 */
public class City {
    private String areaId = "";
    private String areaName = "";
    private List<County> counties = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties == null ? new ArrayList<>() : counties;
    }
}
