/*
 * Gson target for the list of health article tags: a status pair plus an id and name per tag.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Health article tags (api/mobile/he/tag-list.do), one tab each.
 */
public class SweetsAllTag {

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

    public static class DataBean {
        /**
         * The tag's id. A missing key leaves 0, which Gson does not report as an error.
         */
        private int id;
        private String tag_name;

        public int getId() {
            return id;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
}
