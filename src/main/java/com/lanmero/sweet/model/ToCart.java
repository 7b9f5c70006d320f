package com.lanmero.sweet.model;

/**
 * Plain reply {result, message} of the many write calls. count carries the cart item count,
 * which DataUtils.getCartCount fills in itself.
 */
public class ToCart {

    private int result;
    private String message;
    private int count;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
