/*
 * Shop server stand-in, account area: points, coupons, balance and prepaid card, VIP.
 */
package com.lanmero.sweet.server;

public class AccountApi {
    private final ShopServer s;

    public AccountApi(ShopServer s) {
        this.s = s;
    }
}
