/*
 * Holds the followed stores as a top-level JSON array under data, so data maps to a List in which
 * each entry gives a shop id, logo url and name. No field has a setter, so values come only from
 * parsing.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Stores the member follows (api/mobile/favorite/store-list.do).
 */
public class LoveStoreModel {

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

    public static class DataBean {
        private int shop_id;
        private String shop_logo;
        private String shop_name;

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
