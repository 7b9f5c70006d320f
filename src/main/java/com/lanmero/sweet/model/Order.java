/*
 * Holds an order detail: under data are the serial number and id, creation time, status text,
 * price breakdown, payment method, shipping status and address, invoice fields, allowed actions
 * and product lines. Only data and order_price have setters. An Order built by hand therefore
 * keeps Java defaults in every other field: 0 for numbers, false for flags and null for text,
 * lists and beans.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Order detail (api/mobile/order/detail.do). The payment screens also build one by hand, with only
 * the order price set, to hand the paid amount to PaySucessActivity.
 */
public class Order {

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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sn;
        private int order_id;
        /**
         * Seconds since the epoch.
         */
        private long create_time;
        private String order_status_text;
        /**
         * The four prices are parsed one by one. Nothing here derives order_price from goods,
         * discount and shipping, so order_price is always the value the server sent or the one set
         * by hand.
         */
        private double goods_price;
        private double discount_price;
        private double shipping_price;
        private double order_price;
        private int payment_method_id;
        /**
         * "cod" for cash on delivery.
         */
        private String payment_type;
        private String payment_type_text;
        private String logi_name;
        /**
         * "SHIP_YES" once shipped.
         */
        private String ship_status;
        /**
         * This is already display text, so it needs no conversion, unlike create_time, which is in
         * seconds.
         */
        private String ship_time_str;
        private String ship_name;
        private String ship_mobile;
        /**
         * This one is camel case, unlike the ship_ fields around it. Parsing matches JSON keys to
         * field names, so renaming it to snake case would leave it unfilled.
         */
        private String shipRegionString;
        private String ship_addr;
        private String receipt_title;
        private String receipt_content;
        private String receipt_duty;
        /**
         * This shares MyOrder.OperateAllowable, so the list and the detail reply expose the same
         * action flags and setters.
         */
        private MyOrder.OperateAllowable operateAllowable;
        private List<CartModel.ProductListBean> productList;

        public String getSn() {
            return sn;
        }

        public int getOrder_id() {
            return order_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public double getShipping_price() {
            return shipping_price;
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public int getPayment_method_id() {
            return payment_method_id;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getPayment_type_text() {
            return payment_type_text;
        }

        public String getLogi_name() {
            return logi_name;
        }

        public String getShip_status() {
            return ship_status;
        }

        public String getShip_time_str() {
            return ship_time_str;
        }

        public String getShip_name() {
            return ship_name;
        }

        public String getShip_mobile() {
            return ship_mobile;
        }

        public String getShipRegionString() {
            return shipRegionString;
        }

        public String getShip_addr() {
            return ship_addr;
        }

        public String getReceipt_title() {
            return receipt_title;
        }

        public String getReceipt_content() {
            return receipt_content;
        }

        public String getReceipt_duty() {
            return receipt_duty;
        }

        public MyOrder.OperateAllowable getOperateAllowable() {
            return operateAllowable;
        }

        public List<CartModel.ProductListBean> getProductList() {
            return productList;
        }
    }
}
