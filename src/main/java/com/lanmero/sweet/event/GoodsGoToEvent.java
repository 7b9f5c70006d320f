/*
 * Carries one int index; the constructor always overwrites the field's initial value of 10.
 */
package com.lanmero.sweet.event;

public class GoodsGoToEvent {
    private int index = 10;

    public GoodsGoToEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
