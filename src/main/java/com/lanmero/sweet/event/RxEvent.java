/*
 * Carries a single int flag, given at construction and replaceable through setFlag.
 */
package com.lanmero.sweet.event;

public class RxEvent {
    private int flag;

    public RxEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
