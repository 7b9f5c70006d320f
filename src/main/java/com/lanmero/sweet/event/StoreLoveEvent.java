/*
 * Carries one boolean flag, set at construction and later replaceable through setFlag.
 */
package com.lanmero.sweet.event;

public class StoreLoveEvent {
    private boolean flag;

    public StoreLoveEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
