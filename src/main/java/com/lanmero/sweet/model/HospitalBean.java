package com.lanmero.sweet.model;

import java.util.List;

/**
 * One province of the hospital picker, read with Gson from the asset go.json, which is an array of
 * {name, cityList: [{name, area: [hospital name]}]}.
 */
public class HospitalBean {

    private String name;
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * The picker shows its first column through toString, so this gives the province name.
     */
    @Override
    public String toString() {
        return name;
    }

    public static class CityListBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
