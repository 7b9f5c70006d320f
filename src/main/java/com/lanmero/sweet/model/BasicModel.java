package com.lanmero.sweet.model;

/** Plain result/message reply of the balance, recharge, reservation and health favorite calls. */
public class BasicModel {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
