/*
 * Province with its cities; id and cityList have only getters, and getCityList returns the stored
 * list, or null if none was set.
 */
package com.yy.leopard.comutils.area;

import java.util.List;

/**
 * 省份，来自 /local 返回的 listProvince
 */
public class ProvinceBean {
    private int id;
    private String name;
    private List<CityBean> cityList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
