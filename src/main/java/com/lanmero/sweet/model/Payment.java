/*
 * Holds the payment method list under data.payment. Each entry gives a method id, method name,
 * plugin id and client type. The id, name and client type have setters, so an entry can be changed
 * after parsing, while plugin_id has only a getter and keeps its parsed value.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Payment methods (api/mobile/payment/list.do) in data.payment.
 */
public class Payment {

    /**
     * Unlike most replies here there is no message field, so a message in the JSON is dropped
     * during parsing.
     */
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaymentMethodVo> payment;

        public List<PaymentMethodVo> getPayment() {
            return payment;
        }
    }

    /**
     * One payment method. plugin_id names the pay plugin (alipayDirectPlugin, weixinPayPlugin,
     * billPlugin); client_type is the checkout payment type (online, cod, offline).
     */
    public static class PaymentMethodVo {
        private String client_type;
        private int method_id;
        private String method_name;
        private String plugin_id;

        public String getClient_type() {
            return client_type;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public int getMethod_id() {
            return method_id;
        }

        public void setMethod_id(int method_id) {
            this.method_id = method_id;
        }

        public String getMethod_name() {
            return method_name;
        }

        public void setMethod_name(String method_name) {
            this.method_name = method_name;
        }

        public String getPlugin_id() {
            return plugin_id;
        }
    }
}
