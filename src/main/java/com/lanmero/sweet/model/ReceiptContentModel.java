/*
 * Holds the invoice content choices as a plain list of strings under data, with result but no
 * message field.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Invoice content choices (api/mobile/receipt/list.do), e.g. "明细".
 */
public class ReceiptContentModel {

    private int result;
    private List<String> data;

    public int getResult() {
        return result;
    }

    public List<String> getData() {
        return data;
    }
}
