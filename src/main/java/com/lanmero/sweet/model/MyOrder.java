/*
 * Describes one order in the order list: serial number, id, status code and text, amount, payment
 * type, product lines and the allowed-action flags. Only the status text and the cancel and
 * confirm-receipt flags can be changed after parsing, through their setters. Every other value
 * stays as the reply gave it.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * One order of the order list (the items of OrderResult.data).
 */
public class MyOrder {

    private String sn;
    private int order_id;
    /**
     * This is the raw status value as text, and order_status_text is the wording shown for it.
     * Only the text has a setter.
     */
    private String order_status;
    private String order_status_text;
    /**
     * Boxed, because it is handed on through Application under "orderPrice" and read back with a
     * (double) cast.
     */
    private Double order_amount;
    private String payment_type;
    /**
     * Order.DataBean uses this same OperateAllowable type, so changing its fields changes how both
     * the list and the detail reply are parsed.
     */
    private OperateAllowable operateAllowable;
    /**
     * Order lines reuse the cart's product bean, so an order line and a cart line have one shape,
     * and Order.DataBean shares it too.
     */
    private List<CartModel.ProductListBean> productList;

    public String getSn() {
        return sn;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public Double getOrder_amount() {
        return order_amount;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public OperateAllowable getOperateAllowable() {
        return operateAllowable;
    }

    public void setOperateAllowable(OperateAllowable operateAllowable) {
        this.operateAllowable = operateAllowable;
    }

    public List<CartModel.ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Which actions the order allows now: after-sales service, cancel, pay, confirm receipt
     * (rog) and tracking the shipment.
     */
    public static class OperateAllowable {
        private boolean allowApplyService;
        private boolean allowCancel;
        private boolean allowPay;
        private boolean allowRog;
        private boolean allowShip;

        public boolean isAllowApplyService() {
            return allowApplyService;
        }

        public boolean isAllowCancel() {
            return allowCancel;
        }

        public void setAllowCancel(boolean allowCancel) {
            this.allowCancel = allowCancel;
        }

        public boolean isAllowPay() {
            return allowPay;
        }

        public boolean isAllowRog() {
            return allowRog;
        }

        public void setAllowRog(boolean allowRog) {
            this.allowRog = allowRog;
        }

        public boolean isAllowShip() {
            return allowShip;
        }
    }
}
