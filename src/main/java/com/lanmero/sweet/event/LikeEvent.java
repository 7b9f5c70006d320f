/*
 * Carries one int, stored in the field Tingle and exposed through getTingle and setTingle.
 */
package com.lanmero.sweet.event;

public class LikeEvent {
    private int Tingle;

    public LikeEvent(int tingle) {
        Tingle = tingle;
    }

    public int getTingle() {
        return Tingle;
    }

    public void setTingle(int tingle) {
        Tingle = tingle;
    }
}
