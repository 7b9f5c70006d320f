package com.lanmero.sweet.model;

import java.util.List;

/**
 * Coupons usable for the current checkout, flattened over all stores. DataUtils.getBonusInfo builds
 * it from NewOrderAPI.
 */
public class Bonus {
    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon. store_id and store_name are not in the coupon json; NewOrderAPI.getBounsList
     * copies them from the store.
     */
    public static class DataBean {
        private int bonus_id;
        private double type_money;
        private Integer store_id;
        private String store_name;

        public int getBonus_id() {
            return bonus_id;
        }

        public double getType_money() {
            return type_money;
        }

        public Integer getStore_id() {
            return store_id;
        }

        public void setStore_id(Integer store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
