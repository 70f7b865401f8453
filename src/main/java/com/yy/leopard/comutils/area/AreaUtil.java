/*
 * Lazily loads a province list, with each province carrying its cities, from a JSON record stored
 * under OBJECT_DAO_KEY that Gson parses into InnerClass. It then serves names and index lookups
 * from one shared instance. Province data is loaded once and kept. The cities list is a working
 * selection that setCitiesByProId or getCityNames must fill before getCityByIndex can return
 * anything, so callers pick a province first and then index into its cities.
 */
package com.yy.leopard.comutils.area;

import com.google.gson.Gson;
import com.yy.leopard.db.utils.ObjectsDaoUtil;
import com.yy.leopard.entities.ObjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ========================================
 * <p/>
 * 描 述：省市区工具类
 * ========================================
 */
public class AreaUtil {

    public static final String OBJECT_DAO_KEY = "key_area";
    private List<CityBean> cities;
    private List<ProvinceBean> provinces;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static AreaUtil instance;

    public static AreaUtil getInstance() {
        if (instance == null) {
            synchronized (AreaUtil.class) {
                if (instance == null) {
                    instance = new AreaUtil();
                }
            }
        }
        return instance;
    }

    private AreaUtil() {
        cities = new ArrayList<>();
    }

    /**
     * Returns false when no record exists or parsing throws. A parsed but null or empty list
     * leaves provinces null yet returns true, which is why callers check provinces again.
     */
    private boolean initDiqu() {
        if (provinces == null) {
            ObjectBean objectById = ObjectsDaoUtil.getObjectById(OBJECT_DAO_KEY);
            if (objectById == null) {
                return false;
            }
            String json = objectById.getJson();
            try {
                Gson gson = new Gson();
               InnerClass innerClass = gson.fromJson(json, InnerClass.class);
                List<ProvinceBean> listProvince = innerClass.getListProvince();
                if (listProvince != null && !listProvince.isEmpty()) {
                    provinces = new ArrayList<>();
                    provinces.addAll(listProvince);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }


    /**
     * Null or empty input is ignored and the current list is kept. A non-empty list is stored by
     * reference and replaces any loaded data.
     */
    public void setProvinces(List<ProvinceBean> provincesList) {
        if (provincesList != null && !provincesList.isEmpty()) {
            provinces = provincesList;
        }
    }

    public List<ProvinceBean> getProvinces() {
        boolean isSuc = true;
        if (provinces == null) {
            isSuc = initDiqu();
        }
        if (isSuc && provinces != null) {
            return provinces;
        }
        return null;
    }

    /**
     * 刷新
     */
    public void setCitiesByProId(int proId) {
        // Reads provinces without loading it, so getProvinces or getProvinceNames must have filled
        // it first. If no id matches, cities keeps the previous selection.
        for (int i = 0, ish = provinces.size(); i < ish; i++) {
            ProvinceBean provinceBean = provinces.get(i);
            if (proId == provinceBean.getId()) {
                if (cities == null) {
                    cities = new ArrayList<>();
                } else {
                    cities.clear();
                }
                cities.addAll(provinceBean.getCityList());
            }
        }

    }

    /**
     * 刷新
     */
    public String[] getCityNames(int proId) {
        setCitiesByProId(proId);
        if (cities == null) {
            return null;
        }
        // Names follow the order of cities, so position i here matches getCityByIndex(i).
        String[] strings = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            CityBean cityBean = cities.get(i);
            strings[i] = cityBean.getName();
        }
        return strings;
    }

    public String[] getProvinceNames() {
        boolean isSuc = true;
        if (provinces == null) {
            isSuc = initDiqu();
        }
        if (!isSuc || provinces == null) {
            return null;
        } else {
            // Example: provinces [A, B] give names [A.name, B.name], and index 1 in that array
            // maps to getProvinceByIndex(1).
            String[] strings = new String[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceBean provinceBean = provinces.get(i);
                strings[i] = provinceBean.getName();
            }
            return strings;
        }
    }


    public ProvinceBean getProvinceByIndex(int index) {

        // Does not trigger loading. An index outside 0 to size-1 yields null rather than throwing.
        if (provinces == null || provinces.isEmpty()) {
            return null;
        }
        if (index > -1 && provinces.size() > index) {
            return provinces.get(index);
        }
        return null;
    }

    public CityBean getCityByIndex(int index) {
        if (cities == null || cities.isEmpty()) {
            return null;
        }
        if (index > -1 && cities.size() > index) {
            return cities.get(index);
        }
        return null;

    }

    /**
     * Gson target whose listProvince field name must match the key in the stored JSON.
     */
    public static class InnerClass {
        private List<ProvinceBean> listProvince;

        public List<ProvinceBean> getListProvince() {
            return listProvince;
        }

        public void setListProvince(List<ProvinceBean> listProvince) {
            this.listProvince = listProvince;
        }
    }
}
