/*
 * Carries one page of goods under a tag, each cut down to the id, name, thumbnail and price needed
 * to list it.
 */
package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/goods/listbytag.do: one page of the goods under a tag (hot sellers). */
public class CartHotDataModel {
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
        private int goods_id;
        private String name;
        private String thumbnail;
        /**
         * price is a double, so sums of prices can pick up binary rounding error and need
         * formatting before they are shown.
         */
        private double price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }
    }
}
