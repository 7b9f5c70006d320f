package com.lanmero.sweet.model;

/**
 * The member's saved invoices (api/shop/member-receipt/list.do). Only the result code is read in this code.
 */
public class ReceiptListModel {

    private int result;

    public int getResult() {
        return result;
    }
}
