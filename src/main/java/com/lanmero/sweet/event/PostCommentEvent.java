/*
 * Wraps one WaitComment.DataBean.ProductListBean reference, stored as passed and returned by
 * getGoods until setGoods replaces it.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.WaitComment;

public class PostCommentEvent {
    private WaitComment.DataBean.ProductListBean goods;

    public PostCommentEvent(WaitComment.DataBean.ProductListBean goods) {
        this.goods = goods;
    }

    public WaitComment.DataBean.ProductListBean getGoods() {
        return goods;
    }

    public void setGoods(WaitComment.DataBean.ProductListBean goods) {
        this.goods = goods;
    }
}
