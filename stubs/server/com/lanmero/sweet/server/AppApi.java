/*
 * Shop server stand-in, app area: version check, splash and banner ads, the update download, push.
 */
package com.lanmero.sweet.server;

public class AppApi {
    private final ShopServer s;

    public AppApi(ShopServer s) {
        this.s = s;
    }
}
