package com.lanmero.sweet.model;

/**
 * Generic reply {result, message, data} whose data type depends on the call (String, Integer,
 * CartTotal, CheckoutModel, ArrayList of CartModel).
 */
public class RestfulShell<T> {

    private int result;
    private String message;
    private T data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
