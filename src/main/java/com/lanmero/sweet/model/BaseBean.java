package com.lanmero.sweet.model;

/** Plain result/message reply, e.g. of choosing the checkout address. */
public class BaseBean {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
