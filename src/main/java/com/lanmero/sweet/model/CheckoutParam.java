/*
 * Carries the checkout choices the server keeps for the member: address id, payment type, receive
 * time and order remark.
 */
package com.lanmero.sweet.model;

/**
 * Reply of api/mobile/order-create/checkout-param.do: the checkout choices kept by the server,
 * under the keys the trade form sends.
 */
public class CheckoutParam {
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
         * This is an int, so a reply without an address leaves it 0 rather than null.
         */
        private int addressId;
        private String paymentType;
        private String receive_time;
        /**
         * The string fields here are null when their key is missing from the reply.
         */
        private String remark;

        public int getAddressId() {
            return addressId;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public String getRemark() {
            return remark;
        }
    }
}
