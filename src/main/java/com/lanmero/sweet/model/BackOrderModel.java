/*
 * Holds one page of refund applications as a list of summary rows. Each row carries an id, a
 * serial number, a time and a status text.
 */
package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/aftersale/refund/list.do: one page of the member's refund applications. */
public class BackOrderModel {
    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** create_time is a unix time in seconds. */
    public static class DataBean {
        /**
         * Numeric id of the application, kept separate from the serial number sn shown to the
         * member.
         */
        private int id;
        private String sn;
        private long create_time;
        private String refund_status_text;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        /**
         * Seconds, so multiply by 1000 before building a java.util.Date; for example, 60 becomes
         * 60000 ms.
         */
        public long getCreate_time() {
            return create_time;
        }

        public String getRefund_status_text() {
            return refund_status_text;
        }
    }
}
