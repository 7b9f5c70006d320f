package com.lanmero.sweet.model;

import java.util.List;

/**
 * Return-goods application, sent by Gson as the JSON body of api/mobile/aftersale/returned.do.
 * The field names are the JSON keys. Account fields are only filled for a refund that does not
 * go back the original way.
 */
public class ReturnGoodsModel {

    private String order_sn;
    private double refund_price;
    /**
     * "original" or "offline".
     */
    private String refund_way;
    private String account_type;
    private String return_account;
    private String bank_name;
    private String bank_account_number;
    private String bank_account_name;
    private String bank_deposit_name;
    private String customer_remark;
    private String refund_reason;
    private List<ApplyReturnGoods> goodsList;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setRefund_price(double refund_price) {
        this.refund_price = refund_price;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setReturn_account(String return_account) {
        this.return_account = return_account;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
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

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public void setGoodsList(List<ApplyReturnGoods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods to return: goods id, sku (product) id and how many.
     */
    public static class ApplyReturnGoods {
        private int goods_id;
        private int sku_id;
        private int return_num;

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setReturn_num(int return_num) {
            this.return_num = return_num;
        }
    }
}
