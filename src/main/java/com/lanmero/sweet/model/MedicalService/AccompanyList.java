package com.lanmero.sweet.model.MedicalService;

import java.util.List;

/**
 * One page of the member's bookings of one service type (api/mobile/he/get-reserve-list.do).
 */
public class AccompanyList {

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

    /**
     * One booking. re_status 0 is booked, 1 in service, 2 done, 99 cancelled; re_date is the
     * booked time in milliseconds.
     */
    public static class DataBean {
        private int id;
        private int re_status;
        private long re_date;
        private String re_service;
        private String re_hospital;

        public int getId() {
            return id;
        }

        public int getRe_status() {
            return re_status;
        }

        public long getRe_date() {
            return re_date;
        }

        public String getRe_service() {
            return re_service;
        }

        public String getRe_hospital() {
            return re_hospital;
        }
    }
}
