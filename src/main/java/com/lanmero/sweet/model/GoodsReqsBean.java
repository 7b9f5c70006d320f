/*
 * Holds the reply with one goods' basic part: result and message at the top, and under data the
 * goods id, name, thumbnail url and price as a number. No field has a setter, so every value comes
 * from parsing the JSON reply by field name.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/goods/portion.do: the basic part of one goods. */
public class GoodsReqsBean {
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
        private int goods_id;
        private String name;
        private String thumbnail;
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
