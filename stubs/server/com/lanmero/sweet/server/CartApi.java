/*
 * Shop server stand-in, cart area: cart, addresses and regions, checkout, coupons at checkout, receipts, payment methods, order creation and payment.
 */
package com.lanmero.sweet.server;

public class CartApi {
    private final ShopServer s;

    public CartApi(ShopServer s) {
        this.s = s;
    }
}
