/*
 * Carries one boolean, stored in the field isUpdata and exposed through isUpdata and setUpdata.
 */
package com.lanmero.sweet.event;

public class CartEditEvent {
    private boolean isUpdata;
    public CartEditEvent(boolean updata) {
        this.isUpdata = updata;
    }

    public boolean isUpdata() {
        return isUpdata;
    }

    public void setUpdata(boolean updata) {
        this.isUpdata = updata;
    }
}
