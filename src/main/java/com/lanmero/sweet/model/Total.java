/*
 * Gson target for the checkout price reply: a status pair and one DataBean with four amounts.
 */
package com.lanmero.sweet.model;

/**
 * Price breakdown of the order being checked out (api/mobile/order-create/trade/price.do).
 */
public class Total {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All four amounts are doubles, so arithmetic on them can show binary rounding, as when 0.1 +
     * 0.2 gives 0.30000000000000004. Format them before display.
     */
    public static class DataBean {
        private double goods_price;
        private double freight_price;
        private double discount_price;
        private double total_price;

        public double getGoods_price() {
            return goods_price;
        }

        public double getFreight_price() {
            return freight_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public double getTotal_price() {
            return total_price;
        }
    }
}
