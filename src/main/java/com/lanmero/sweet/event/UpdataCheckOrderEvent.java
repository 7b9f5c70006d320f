/*
 * Carries a boolean flag, an int position and an int shiptypeid; the single constructor requires
 * all three, and each field can be replaced through its own setter.
 */
package com.lanmero.sweet.event;

public class UpdataCheckOrderEvent {
    private boolean flag;
    private int position;
    private int shiptypeid;
    public UpdataCheckOrderEvent(boolean flag,int position, int shiptypeid) {
        this.flag = flag;
        this.position = position;
        this.shiptypeid = shiptypeid;
    }

    public int getPosition() {
        return position;
    }

    public int getShiptypeid() {
        return shiptypeid;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShiptypeid(int shiptypeid) {
        this.shiptypeid = shiptypeid;
    }
}
