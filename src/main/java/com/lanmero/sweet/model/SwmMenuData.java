/*
 * Gson target shared by two health endpoints: one page of mixed recipe and article entries with a
 * status pair.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * One page of recipes and articles (api/mobile/he/get-health-foodtype.do and
 * /api/mobile/he/get-all-health.do).
 */
public class SwmMenuData {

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
     * One entry. item_type "1" is a recipe and "2" an article; create_time is milliseconds as
     * text.
     */
    public static class DataBean {
        private int id;
        /**
         * item_type is a String, so it must be compared with "1" or "2" through equals; comparing
         * it with the number 1 does not compile.
         */
        private String item_type;
        private String heading;
        private String heading_img;
        private String key_word;
        /**
         * create_time needs Long.parseLong before it can be used as a time. "1500" parses to 1500
         * milliseconds, and non-numeric text throws NumberFormatException.
         */
        private String create_time;
        private int read_count;

        public int getId() {
            return id;
        }

        public String getItem_type() {
            return item_type;
        }

        public String getHeading() {
            return heading;
        }

        public String getHeading_img() {
            return heading_img;
        }

        public String getKey_word() {
            return key_word;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getRead_count() {
            return read_count;
        }
    }
}
