package com.lanmero.sweet.other_utils;

public class OrderStatus {
    /** 新订单 */
    public static final String NEW = "NEW";
    /** 入库失败 */
    public static final String INTODB_ERROR = "INTODB_ERROR";
    /** 已确认 */
    public static final String CONFIRM = "CONFIRM";
    /** 已付款 */
    public static final String PAID_OFF = "PAID_OFF";
    /** 已发货 */
    public static final String SHIPPED = "SHIPPED";
    /** 已收货 */
    public static final String ROG = "ROG";
    /** 已完成 */
    public static final String COMPLETE = "COMPLETE";
    /** 已取消 */
    public static final String CANCELLED = "CANCELLED";
    /** 售后中 */
    public static final String AFTER_SERVICE = "AFTER_SERVICE";

    /**
     * Maps an order-state code to the text shown as order_status_text. Unknown codes give
     * "订单状态错误"; a null code throws in the string switch.
     */
    public static String getOrderStateStr(String orderState) {
        switch (orderState) {
            case NEW:
                return "新订单";
            case INTODB_ERROR:
                return "入库失败";
            case CONFIRM:
                return "已确认";
            case PAID_OFF:
                return "已付款";
            case SHIPPED:
                return "已发货";
            case ROG:
                return "已收货";
            case COMPLETE:
                return "已完成";
            case CANCELLED:
                return "已取消";
            case AFTER_SERVICE:
                return "售后中";
            default:
                return "订单状态错误";
        }
    }
}
