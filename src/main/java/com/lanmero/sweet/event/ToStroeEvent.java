/*
 * Holds one boolean in the field isFinsh, read via isFinsh and changed via setFinsh.
 */
package com.lanmero.sweet.event;

public class ToStroeEvent {
    private boolean isFinsh;

    public ToStroeEvent(boolean finsh) {
        isFinsh = finsh;
    }

    public boolean isFinsh() {
        return isFinsh;
    }

    public void setFinsh(boolean finsh) {
        isFinsh = finsh;
    }
}
