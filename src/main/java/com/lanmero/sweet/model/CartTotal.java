package com.lanmero.sweet.model;

/**
 * data of api/mobile/order-create/cart/total.do: the prices of the checked cart goods, worked out
 * by the server.
 */
public class CartTotal {
    private double goods_price;
    private double discount_price;
    private double total_price;

    public double getGoods_price() {
        return goods_price;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public double getTotal_price() {
        return total_price;
    }
}
