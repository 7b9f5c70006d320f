/*
 * Gson target for a store's coupon list, one DataBean per coupon type.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Coupons a store offers (api/mobile/store/bonus-list/{storeid}.do).
 */
public class StoreBonus {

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

    /**
     * One coupon type: type_money off an order of at least min_goods_amount.
     */
    public static class DataBean {
        private int type_id;
        private double type_money;
        /**
         * Both amounts are doubles. With type_money 10 and min_goods_amount 99, an order of 99
         * qualifies for 10 off and one of 98.9 does not.
         */
        private double min_goods_amount;

        public int getType_id() {
            return type_id;
        }

        public double getType_money() {
            return type_money;
        }

        public double getMin_goods_amount() {
            return min_goods_amount;
        }
    }
}
