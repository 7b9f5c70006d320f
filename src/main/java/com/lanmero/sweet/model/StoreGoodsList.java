package com.lanmero.sweet.model;

import java.util.List;

/**
 * One page of a store's goods (api/mobile/store/goods-list.do).
 */
public class StoreGoodsList {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** The same goods entry as the goods list's. */
    public static class DataBean extends Goods.DataBean {
    }
}
