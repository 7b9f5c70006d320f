/*
 * Integer codes for payment methods: cash on delivery 3, Alipay 5, WeChat 6, UnionPay 7.
 */
package com.lanmero.sweet.other_utils;

public class PaymentType {
    //货到付款
    public static final int Cod = 3;
    //支付宝
    public static final int Alipay = 5;
    //微信
    public static final int Wechat = 6;
    //银联
    public static final int UnionPay = 7;

}
