package com.lanmero.sweet.model;

/**
 * Invoice content choices (api/mobile/receipt/list.do). Only the result code is read in this code.
 */
public class ReceiptContentModel {

    private int result;

    public int getResult() {
        return result;
    }
}
