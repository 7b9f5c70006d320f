/*
 * Holds the balance reply as a result code, a message and a nested data object whose single
 * balance value is read as a double.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/balance/account-balance.do: the signed-in member's account balance. */
public class AccountBalance {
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
         * Stored as a double, so amounts carry binary floating-point rounding.
         */
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
