package com.lanmero.sweet.model.MedicalService;

/**
 * Balance payment order, parsed from the data string of the billPlugin pay sign: the values
 * balancePay sends back to the server.
 */
public class Balance {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payAmount;
        private String orderId;
        private String dealId;

        public String getPayAmount() {
            return payAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getDealId() {
            return dealId;
        }
    }
}
