/*
 * Carries the latest app version the server offers: its version text, its size as text and whether
 * updating is forced.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/version/latest-version.do. force_flag "1" forces the update. */
public class CheckVersion {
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
        private String ver_sys;
        private String app_size;
        /**
         * This is kept as a string, so a check compares it with the text "1"; null or any other
         * text leaves the update optional.
         */
        private String force_flag;

        public String getVer_sys() {
            return ver_sys;
        }

        public String getApp_size() {
            return app_size;
        }

        public String getForce_flag() {
            return force_flag;
        }
    }
}
