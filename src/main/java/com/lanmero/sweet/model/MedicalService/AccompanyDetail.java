/*
 * Holds one booking's detail: result and message at the top, and under data the person's name,
 * phone and sex, the booked time, hospital, service, and an address split into province, city,
 * region and re_address text. No field has a setter, so the values are exactly what parsing put
 * there.
 */
package com.lanmero.sweet.model.MedicalService;

/**
 * One medical service booking (api/mobile/he/get-reserve-detail.do).
 */
public class AccompanyDetail {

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

    /**
     * re_sex 1 is male; re_date is the booked time in milliseconds.
     */
    public static class DataBean {
        private String re_name;
        private String re_mobile;
        private int re_sex;
        /**
         * This is a long because millisecond times run to 13 digits and so exceed int's maximum of
         * 2147483647.
         */
        private long re_date;
        private String re_hospital;
        private String re_service;
        private String province;
        private String city;
        private String region;
        private String re_address;

        public String getRe_name() {
            return re_name;
        }

        public String getRe_mobile() {
            return re_mobile;
        }

        public int getRe_sex() {
            return re_sex;
        }

        public long getRe_date() {
            return re_date;
        }

        public String getRe_hospital() {
            return re_hospital;
        }

        public String getRe_service() {
            return re_service;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getRe_address() {
            return re_address;
        }
    }
}
