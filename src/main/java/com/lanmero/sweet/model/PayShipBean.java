/*
 * Groups the offered payment methods, the selected one, a shiptime integer and an array of
 * shipping-time strings, all set together by the constructor and replaceable through setters.
 */
package com.lanmero.sweet.model;

import java.util.List;

public class PayShipBean {
    private int shiptime;
    private String[] shippingTimeArray;
    private List<Payment.PaymentMethodVo> paymentList;
    private Payment.PaymentMethodVo selectPay;

    public PayShipBean(Payment.PaymentMethodVo selectPay, int shiptime, List<Payment.PaymentMethodVo> paymentList, String[] shippingTimeArray) {
        this.selectPay = selectPay;
        this.shiptime = shiptime;
        this.paymentList = paymentList;
        this.shippingTimeArray = shippingTimeArray;
    }

    public List<Payment.PaymentMethodVo> getPaymentList() {
        return paymentList;
    }

    public Payment.PaymentMethodVo getSelectPay() {
        return selectPay;
    }

    /**
     * Returns the array itself, not a copy, so writes through it change this bean's contents.
     * getPaymentList hands out its list the same way.
     */
    public String[] getShippingTimeArray() {
        return shippingTimeArray;
    }

    public int getShiptime() {
        return shiptime;
    }

    public void setPaymentList(List<Payment.PaymentMethodVo> paymentList) {
        this.paymentList = paymentList;
    }

    public void setSelectPay(Payment.PaymentMethodVo selectPay) {
        this.selectPay = selectPay;
    }

    public void setShippingTimeArray(String[] shippingTimeArray) {
        this.shippingTimeArray = shippingTimeArray;
    }

    public void setShiptime(int shiptime) {
        this.shiptime = shiptime;
    }
}
