/*
 * Gson target for the healthy-food banner reply, where the banner list sits one level down inside
 * a data object.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Banners of the healthy-food page (api/mobile/home/get-adv.do?acid=13) in data.advList.
 */
public class SwmAdvertisementData {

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
        private List<AdvListBean> advList;

        public List<AdvListBean> getAdvList() {
            return advList;
        }

        public static class AdvListBean {
            /**
             * Only the image URL of each banner is read; Gson skips the entry's other keys.
             */
            private String httpAttUrl;

            public String getHttpAttUrl() {
                return httpAttUrl;
            }
        }
    }
}
