package com.lanmero.sweet.model;

import java.util.List;

/**
 * Reply of the health list calls (get-tag-health.do, get-all-health.do): one page of recipes and
 * articles.
 */
public class CookbookList {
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

    /** item_type "1" is a recipe and "2" an article. create_time is a unix time in seconds. */
    public static class DataBean {
        private int id;
        private String item_type;
        private String heading;
        private String heading_img;
        private long create_time;
        private int read_count;
        private String key_word;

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

        public long getCreate_time() {
            return create_time;
        }

        public int getRead_count() {
            return read_count;
        }

        public String getKey_word() {
            return key_word;
        }
    }
}
