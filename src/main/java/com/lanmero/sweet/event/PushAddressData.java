/*
 * Wraps one AdressDefault.DataBean reference, kept as passed, possibly null, and returned by
 * getDataBean until setDataBean replaces it.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.AdressDefault;

public class PushAddressData {
    private AdressDefault.DataBean dataBean;

    public PushAddressData(AdressDefault.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public AdressDefault.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(AdressDefault.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
