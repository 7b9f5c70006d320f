/*
 * Shop server stand-in, goods area: home page, categories, goods list and detail, search, comments, goods favorites, video info.
 */
package com.lanmero.sweet.server;

public class GoodsApi {
    private final ShopServer s;

    public GoodsApi(ShopServer s) {
        this.s = s;
    }
}
