/*
 * Holds a refund detail reply. data pairs one RefundBean with the list of RefundGoods it covers.
 * All fields are read-only, so the object only carries parsed values to the screen.
 */
package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/aftersale/refund/detail.do: one refund application and its goods. */
public class BackOrderDatail {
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
         * Header of the refund: serial number, time, status text, refund way, return account and
         * reason.
         */
        private RefundBean refund;
        /**
         * The returned goods, each with a name and an image url. This can be null or empty if the
         * reply omits it.
         */
        private List<RefundGoods> goodsList;

        public RefundBean getRefund() {
            return refund;
        }

        public List<RefundGoods> getGoodsList() {
            return goodsList;
        }
    }

    /**
     * create_time is a unix time in seconds. return_account is null for a refund to the original
     * account.
     */
    public static class RefundBean {
        private String sn;
        private long create_time;
        /**
         * Display text supplied by the reply, shown as-is rather than mapped from a code.
         */
        private String refund_status_text;
        private String refund_way;
        private String return_account;
        private String refund_reason;

        public String getSn() {
            return sn;
        }

        /**
         * Seconds, not milliseconds. Multiply by 1000 before building a java.util.Date, so 60
         * becomes 60000 ms.
         */
        public long getCreate_time() {
            return create_time;
        }

        public String getRefund_status_text() {
            return refund_status_text;
        }

        public String getRefund_way() {
            return refund_way;
        }

        public String getReturn_account() {
            return return_account;
        }

        public String getRefund_reason() {
            return refund_reason;
        }
    }

    public static class RefundGoods {
        private String goods_name;
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}
