package com.lanmero.sweet.model;

/**
 * Reply of api/mobile/promotion/get.do: one promotion activity. data has the same fields as the
 * activity_detail of a cart promotion group.
 */
public class ActivityDetailModel {
    private int result;
    private String message;
    private CartModel.PromotionListBean.ActivityDetailBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public CartModel.PromotionListBean.ActivityDetailBean getData() {
        return data;
    }
}
