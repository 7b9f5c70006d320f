/*
 * Holds one boolean flag from construction, readable via isFlag and replaceable via setFlag.
 */
package com.lanmero.sweet.event;

public class NetEvent {
    private boolean flag;

    public NetEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
