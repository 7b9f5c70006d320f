/*
 * Shop server stand-in, health area: health food types, tags, articles and menus, health favorites, body type, reserves.
 */
package com.lanmero.sweet.server;

public class HealthApi {
    private final ShopServer s;

    public HealthApi(ShopServer s) {
        this.s = s;
    }
}
