/*
 * Carries the balance left on one recharge card under data.amount, beside the reply's result and
 * message.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/recharge/get-recharge.do: the amount left on a recharge card. */
public class CardBalanceBean {
    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a boxed Double, so it is null when the reply gives no amount, and unboxing it
         * then throws a NullPointerException.
         */
        private Double amount;

        public Double getAmount() {
            return amount;
        }
    }
}
