/*
 * Carries a single int flag, taken from the constructor argument falg and changeable through
 * setFlag.
 */
package com.lanmero.sweet.event;

public class LogoutEvent {
    private int flag;

    public LogoutEvent(int falg) {
        this.flag = falg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
