package com.lanmero.sweet.model;

import java.util.ArrayList;

/**
 * Order list reply (api/mobile/order/list.do): one page of orders in data.
 */
public class OrderResult {

    private int result;
    private String message;
    private ArrayList<MyOrder> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<MyOrder> getData() {
        return data;
    }
}
