/*
 * Carries a single int index, set by the constructor and replaceable through setIndex.
 */
package com.lanmero.sweet.event;

public class IndexEvent {
    private int index;
    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
