/*
 * City with a read-only id and a settable name.
 */
package com.yy.leopard.comutils.area;

/**
 * 城市，属于 ProvinceBean 的 cityList
 */
public class CityBean {
    private int cityId;
    private String name;

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
