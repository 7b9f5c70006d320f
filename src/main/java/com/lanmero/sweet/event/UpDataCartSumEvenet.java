/*
 * Carries one boolean flag, given at construction and replaceable through setFlag.
 */
package com.lanmero.sweet.event;

public class UpDataCartSumEvenet {
    private boolean flag;

    public UpDataCartSumEvenet(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
