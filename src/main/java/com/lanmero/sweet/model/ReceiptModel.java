package com.lanmero.sweet.model;

/**
 * Reply to saving an invoice (api/shop/member-receipt/add.do).
 */
public class ReceiptModel {

    private int result;

    public int getResult() {
        return result;
    }
}
