/*
 * Holds a single boolean flag from the constructor, readable via isFlag and changeable via
 * setFlag.
 */
package com.lanmero.sweet.event;

public class ConfirmOrderEvent {
    private boolean flag;
    public ConfirmOrderEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
