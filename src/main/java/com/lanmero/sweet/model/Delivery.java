/*
 * Carries an order's shipping state: the carrier name under delivery and the tracking steps under
 * express. Each step is a time and a line of text, and both are kept as strings.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Reply of api/mobile/order/delivery.do: the carrier of an order and its tracking steps. delivery
 * is null while nothing has shipped.
 */
public class Delivery {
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
        private DeliveryBean delivery;
        /**
         * Steps keep the order the reply lists them in; nothing here sorts them by time.
         */
        private List<ExpressBean> express;

        public DeliveryBean getDelivery() {
            return delivery;
        }

        public List<ExpressBean> getExpress() {
            return express;
        }

        public static class DeliveryBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ExpressBean {
            /**
             * time is the text as sent and is not parsed, so ordering steps by date means parsing
             * it first.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
