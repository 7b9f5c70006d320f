/*
 * Shop server stand-in, store area: stores, store goods and tags, store follow, store coupons, store search.
 */
package com.lanmero.sweet.server;

public class StoreApi {
    private final ShopServer s;

    public StoreApi(ShopServer s) {
        this.s = s;
    }
}
