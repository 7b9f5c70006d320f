/*
 * Carries one boolean flag, set by the constructor and changeable through setFlag afterwards.
 */
package com.lanmero.sweet.event;

public class RegisSuessEvent {
    private boolean flag;

    public RegisSuessEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
