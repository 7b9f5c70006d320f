/*
 * A refund form held entirely as text. Callers fill it through the setters, and the request code
 * reads each field back through its getter, so every value leaves as the same String it holds
 * here. refund_price is the only setter that takes a number, and it converts that number once, at
 * set time. Fields that are never set stay null.
 */
package com.lanmero.sweet.model;

/**
 * Refund application form. DataUtils.confrimCancelMoneyOrder sends its fields as query
 * parameters of api/mobile/aftersale/refund.do.
 */
public class ReturnedOrder {

    private String order_sn;
    /**
     * Kept as the text that goes into the request.
     */
    private String refund_price;
    /**
     * "original" or "offline".
     */
    private String refund_way;
    /**
     * Account fields have no defaults, so one left unset reads back as null.
     */
    private String account_type;
    private String return_account;
    private String bank_name;
    private String bank_account_number;
    private String bank_account_name;
    private String bank_deposit_name;
    private String customer_remark;
    private String refund_reason;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * Returns the converted text, or null if setRefund_price was never called.
     */
    public String getRefund_price() {
        return refund_price;
    }

    /**
     * String.valueOf gives the double's Java text: 12.5 becomes "12.5", 10 becomes "10.0", and
     * 12345678 becomes "1.2345678E7", because Java switches to exponent form from ten million up.
     * That text is what the getter returns.
     */
    public void setRefund_price(double refund_price) {
        this.refund_price = String.valueOf(refund_price);
    }

    public String getRefund_way() {
        return refund_way;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getReturn_account() {
        return return_account;
    }

    public void setReturn_account(String return_account) {
        this.return_account = return_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_deposit_name() {
        return bank_deposit_name;
    }

    public void setBank_deposit_name(String bank_deposit_name) {
        this.bank_deposit_name = bank_deposit_name;
    }

    public String getCustomer_remark() {
        return customer_remark;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }
}
