/*
 * Gson target for the store search reply: a status pair plus a list of stores, each nesting its
 * goods previews, filled by matching field names to JSON keys.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Store search results (api/mobile/store/search.do), each store with up to five of its goods.
 */
public class SearchShop {

    /**
     * result and message carry the reply status; a key missing from the JSON leaves them at 0 and
     * null.
     */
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
     * One store; store_collect is its follower count.
     */
    public static class DataBean {
        private int store_id;
        private String store_name;
        private String store_logo;
        private int store_collect;
        private List<GoodsListBean> goodsList;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public int getStore_collect() {
            return store_collect;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * A goods preview inside one store entry. price is a double, so a value such as 19.9 is
         * held in binary and may need formatting before display.
         */
        public static class GoodsListBean {
            private int goods_id;
            private double price;
            private String thumbnail;

            public int getGoods_id() {
                return goods_id;
            }

            public double getPrice() {
                return price;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
