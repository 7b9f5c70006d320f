/*
 * Bundles four values: a Payment.PaymentMethodVo, a String ship, an int shippingTime and a
 * Receipt. The single constructor sets every field and each field has its own setter. Object
 * references are stored as given, so a caller holding the same PaymentMethodVo or Receipt sees any
 * later changes made through it.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.Payment;
import com.lanmero.sweet.model.Receipt;

public class PaySecectEvent {
    private Payment.PaymentMethodVo pay;
    private String ship;
    private int shippingTime;
    private Receipt receipt;


    public PaySecectEvent(Payment.PaymentMethodVo pay, String ship, int shippingTime, Receipt receipt) {
        this.pay = pay;
        this.ship = ship;
        this.shippingTime = shippingTime;
        this.receipt = receipt;
    }

    public Payment.PaymentMethodVo getPay() {
        return pay;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public String getShip() {
        return ship;
    }

    public int getShippingTime() {
        return shippingTime;
    }

    public void setPay(Payment.PaymentMethodVo pay) {
        this.pay = pay;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }

    public void setShippingTime(int shippingTime) {
        this.shippingTime = shippingTime;
    }
}
