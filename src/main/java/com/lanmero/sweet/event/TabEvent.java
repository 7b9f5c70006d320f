/*
 * Carries a boolean Flag and an int Sy; the three constructors set either field or both.
 */
package com.lanmero.sweet.event;

public class TabEvent {
    private boolean Flag;
    private int Sy ;

    /**
     * Flag stays false.
     */
    public TabEvent(int sy) {
        Sy = sy;
    }

    /**
     * Sy stays 0.
     */
    public TabEvent(boolean flag) {
        Flag = flag;
    }

    public TabEvent(boolean flag, int sy) {
        Flag = flag;
        Sy = sy;
    }

    public int getSy() {
        return Sy;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public void setSy(int sy) {
        Sy = sy;
    }
}
