package com.lanmero.sweet.model;

/**
 * Reply to changing the shipping and bonus of an order (api/mobile/order/change-ship-bonus.do).
 */
public class ShipModel {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
