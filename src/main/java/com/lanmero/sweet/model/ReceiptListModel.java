package com.lanmero.sweet.model;

import java.util.List;

/**
 * The member's saved invoices (api/shop/member-receipt/list.do), at most one per type.
 */
public class ReceiptListModel {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One saved invoice: type 1 personal, 2 company; duty is the taxpayer number. */
    public static class DataBean {
        private int id;
        private int type;
        private String title;
        private String content;
        private String duty;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDuty() {
            return duty;
        }
    }
}
