/*
 * Holds the address list reply, whose items are the same bean type as the default-address reply. A
 * list entry can therefore go anywhere an AdressDefault.DataBean is expected.
 */
package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/address/list.do: all addresses of the member. */
public class AdressList {
    private int result;
    private String message;
    /**
     * May be null when the reply carries no data field, so callers check before iterating.
     */
    private List<AdressDefault.DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<AdressDefault.DataBean> getData() {
        return data;
    }
}
