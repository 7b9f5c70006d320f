/*
 * Holds one advertisement reply: a result code, a message and a data object with the ad's name and
 * image url, all read-only.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/adv/detail.do: one advertisement, its name and image url. */
public class AdModel {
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
        private String aname;
        private String atturl;

        public String getAname() {
            return aname;
        }

        public String getAtturl() {
            return atturl;
        }
    }
}
