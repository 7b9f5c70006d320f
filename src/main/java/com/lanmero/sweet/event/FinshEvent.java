/*
 * Carries one int flag, fixed at construction unless setFlag changes it.
 */
package com.lanmero.sweet.event;

public class FinshEvent {
    private int flag;

    public FinshEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
