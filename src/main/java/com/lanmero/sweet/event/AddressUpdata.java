/*
 * Carries a single boolean, given at construction and changeable through setUpdata afterwards.
 */
package com.lanmero.sweet.event;

public class AddressUpdata {
    private boolean updata;

    public AddressUpdata(boolean updata) {
        this.updata = updata;
    }

    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }
}
