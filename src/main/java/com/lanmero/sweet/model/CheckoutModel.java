/*
 * Holds the trade the server has just created: its serial number, the member and the total to pay,
 * which sits one level down in price_detail.
 */
package com.lanmero.sweet.model;

/** data of api/mobile/order-create/trade-with-param.do: the trade just created. */
public class CheckoutModel {
    private String trade_sn;
    private String member_id;
    /**
     * This is null if the reply has no price_detail, so reading the total needs a null check.
     */
    private PriceDetail price_detail;

    public String getTrade_sn() {
        return trade_sn;
    }

    public String getMember_id() {
        return member_id;
    }

    public PriceDetail getPrice_detail() {
        return price_detail;
    }

    public static class PriceDetail {
        private double total_price;

        public double getTotal_price() {
            return total_price;
        }
    }
}
