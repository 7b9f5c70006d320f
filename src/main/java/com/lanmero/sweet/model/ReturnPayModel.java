package com.lanmero.sweet.model;

import com.lanmero.sweet.net_utils.BaseData;

/**
 * Whether a payment plugin refunds the original way (api/mobile/payment/{plugin id}): data 1 means
 * yes.
 */
public class ReturnPayModel extends BaseData {

    private int result;
    private String message;
    private int data;

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
