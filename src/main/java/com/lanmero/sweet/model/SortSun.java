package com.lanmero.sweet.model;

import java.util.List;

/**
 * Sub-categories of one category (api/mobile/goodscat/list.do with cat_id), in the same shape as
 * the children of a Sorts category.
 */
public class SortSun {

    private int result;
    private String message;
    private List<Sorts.DataBean.ChildrenBean2> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<Sorts.DataBean.ChildrenBean2> getData() {
        return data;
    }
}
