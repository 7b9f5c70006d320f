/*
 * Mutable holder of one boolean flag, fixed at construction and changeable through its setter.
 */
package com.lanmero.sweet.event;

public class WheelEvent {

    private boolean flag;

    public WheelEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
