/*
 * Shop server stand-in, member area: log in, register, captcha and SMS codes, member info, passwords, profile, third-party binding.
 */
package com.lanmero.sweet.server;

public class MemberApi {
    private final ShopServer s;

    public MemberApi(ShopServer s) {
        this.s = s;
    }
}
