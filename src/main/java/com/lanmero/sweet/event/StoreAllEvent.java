/*
 * Holds one boolean flag from the constructor, read via isFlag and changed via setFlag.
 */
package com.lanmero.sweet.event;

public class StoreAllEvent {
    private boolean flag;

    public StoreAllEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
