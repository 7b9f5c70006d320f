/*
 * Wraps one GoodSpec.DataBean.ProductListBean reference, stored as passed and returned by getGoods
 * until setGoods replaces it.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.GoodSpec;

public class SpecEvent {
    private GoodSpec.DataBean.ProductListBean goods;

    public SpecEvent(GoodSpec.DataBean.ProductListBean goods) {
        this.goods = goods;
    }

    public GoodSpec.DataBean.ProductListBean getGoods() {
        return goods;
    }

    public void setGoods(GoodSpec.DataBean.ProductListBean goods) {
        this.goods = goods;
    }
}
