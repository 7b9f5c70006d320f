package com.lanmero.sweet.model;

import java.util.List;

/**
 * Reply of api/mobile/address/region-list/{parentid}.do: the child regions of one region (parent 0
 * gives the provinces).
 */
public class CityBean {
    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One region of the picker. */
    public static class DataBean {
        private int region_id;
        private String local_name;

        /** The region picker shows each region by its name. */
        @Override
        public String toString() {
            return local_name;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getLocal_name() {
            return local_name;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }
    }
}
