package com.lanmero.sweet.model;

import java.util.List;

/**
 * Goods linked to a recipe or article (api/mobile/he/get-goods-article.do).
 */
public class MenuPopGoods {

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
     * One goods. goods_id is text that callers parse with Integer.parseInt. weight is in
     * kilograms, 0 when unknown; norms and p1 are spec texts.
     */
    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String norms;
        private String p1;
        private double price;
        private String small;
        private double weight;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getNorms() {
            return norms;
        }

        public String getP1() {
            return p1;
        }

        public double getPrice() {
            return price;
        }

        public String getSmall() {
            return small;
        }

        public double getWeight() {
            return weight;
        }
    }
}
