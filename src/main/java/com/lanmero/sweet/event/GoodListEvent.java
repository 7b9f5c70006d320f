/*
 * Pairs an int cid with a String name from the constructor; name is stored as passed, null
 * included, and both fields have setters.
 */
package com.lanmero.sweet.event;

public class GoodListEvent {
    private int cid;
    private String name;

    public GoodListEvent(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
