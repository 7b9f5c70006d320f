/*
 * Carries a single int count, set by the constructor and changeable through setCount.
 */
package com.lanmero.sweet.event;

public class CartSumEvent {
    private int count;

    public CartSumEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
