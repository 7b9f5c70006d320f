package com.lanmero.sweet.model;

/** Reply of api/mobile/activity/get-html.do. State 1 means the activity page at html is open. */
public class BannerState {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        private String html;

        public int getState() {
            return state;
        }

        public String getHtml() {
            return html;
        }
    }
}
