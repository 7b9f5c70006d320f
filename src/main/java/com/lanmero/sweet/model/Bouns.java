/*
 * Holds one page of the member's coupons, each with its face value, the minimum goods amount it
 * needs, its store and the span in which it can be used. No member here has a setter, so the
 * fields get their values only by reflection, as when the json reply is read.
 */
package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/member/bonus.do: one page of the member's coupons of one state. */
public class Bouns {
    private int result;
    private String message;
    /**
     * Stays null if the reply has no data key, so check it before looping over it.
     */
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

    /** use_start_date and use_end_date are unix times in seconds. */
    public static class DataBean {
        private double type_money;
        private double min_goods_amount;
        private String store_name;
        private long use_start_date;
        /**
         * To build a java.util.Date from it, multiply by 1000 first, so 1500000000 seconds becomes
         * 1500000000000 milliseconds.
         */
        private long use_end_date;

        public double getType_money() {
            return type_money;
        }

        public double getMin_goods_amount() {
            return min_goods_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public long getUse_start_date() {
            return use_start_date;
        }

        public long getUse_end_date() {
            return use_end_date;
        }
    }
}
