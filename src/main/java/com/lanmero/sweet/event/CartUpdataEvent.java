/*
 * Carries one boolean flag, given at construction and replaceable later through setFlag.
 */
package com.lanmero.sweet.event;

public class CartUpdataEvent {
    private boolean flag;

    public CartUpdataEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
