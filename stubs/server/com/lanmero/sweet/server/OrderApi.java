/*
 * Shop server stand-in, order area: my orders, cancel, confirm receipt, delivery, refund and return, comments on bought goods.
 */
package com.lanmero.sweet.server;

public class OrderApi {
    private final ShopServer s;

    public OrderApi(ShopServer s) {
        this.s = s;
    }
}
