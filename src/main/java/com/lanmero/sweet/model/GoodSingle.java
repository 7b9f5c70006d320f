/*
 * Carries the detail of one goods, or of one sku of it: ids, name, serial, thumbnail, price, two
 * stock figures, buy count, weight, favorite state, video id and shelf state. Several values come
 * as text rather than numbers, so they need parsing or text comparison before use.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/goods/detail.do: one goods, or one sku of it when spec ids are sent. */
public class GoodSingle {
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
     * enable_quantityInt is the stock that can be bought, store the stock on hand. market_enable
     * "0" means off the shelf. weight is in grams.
     */
    public static class DataBean {
        private int goods_id;
        /**
         * sku_id tells the variant apart, while goods_id names the goods that all its skus share.
         */
        private int sku_id;
        private String goods_name;
        private String sn;
        private String thumbnail;
        private double price;
        private int enable_quantityInt;
        private int store;
        private int store_id;
        private int buyCount;
        /**
         * weight is a string of grams, so doing arithmetic on it needs parsing, and parsing fails
         * on empty or non-numeric text.
         */
        private String weight;
        private String norms;
        /**
         * This is false when the reply leaves it out, which reads the same as not favorited.
         */
        private boolean favorited;
        private String vedio_id;
        /**
         * market_enable is a string here while Favorite keeps it as an int, so here it is compared
         * with the text "0".
         */
        private String market_enable;

        public int getGoods_id() {
            return goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSn() {
            return sn;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public int getEnable_quantityInt() {
            return enable_quantityInt;
        }

        public int getStore() {
            return store;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public String getWeight() {
            return weight;
        }

        public String getNorms() {
            return norms;
        }

        public boolean isFavorited() {
            return favorited;
        }

        public String getVedio_id() {
            return vedio_id;
        }

        public String getMarket_enable() {
            return market_enable;
        }
    }
}
