/*
 * Wraps one Receipt reference, stored as passed and returned by getReceipt until setReceipt swaps
 * it.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.Receipt;

public class ReceiptEvent {
    private Receipt receipt;

    public ReceiptEvent(Receipt receipt) {
        this.receipt = receipt;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }
}
