package com.lanmero.sweet.model;

import java.util.List;

/**
 * Home page reply (api/mobile/home/index-msg.do): the banner list under data.advList.
 */
public class HomeBaseMsg {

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

        /**
         * One banner: its image url and the goods it opens. goods_id stays a string; "100" marks a
         * banner that opens no goods.
         */
        public static class AdvListBean {
            private String atturl;
            private String goods_id;

            public String getAtturl() {
                return atturl;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
