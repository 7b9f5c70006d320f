/*
 * Gson target for one store's detail reply: a status pair and a single DataBean with name, logo,
 * HTML description, follow flag and counts.
 */
package com.lanmero.sweet.model;

/**
 * Store information (api/mobile/store/detail/{storeid}.do).
 */
public class StoreDetil {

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
     * favorited is 1 when the member follows the store; description is HTML.
     */
    public static class DataBean {
        private String store_name;
        private String store_logo;
        private String description;
        /**
         * Any value other than 1 means not followed. A missing key leaves the field at 0, which
         * reads the same way.
         */
        private int favorited;
        private int store_collect;
        /**
         * These four counts are plain ints filled by key name. Each stays 0 when the reply omits
         * it, so 0 cannot tell an empty store from a missing field.
         */
        private int goods_num;
        private int new_num;
        private int recommend_num;
        private int hot_num;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getDescription() {
            return description;
        }

        public int getFavorited() {
            return favorited;
        }

        public int getStore_collect() {
            return store_collect;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getNew_num() {
            return new_num;
        }

        public int getRecommend_num() {
            return recommend_num;
        }

        public int getHot_num() {
            return hot_num;
        }
    }
}
