/*
 * Gson target for the awaiting-comment reply: a list of orders, each holding the products still to
 * be commented on, with a status pair on top.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Orders with goods waiting for a comment (api/mobile/comment/wait-list.do).
 */
public class WaitComment {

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
        /**
         * One order entry; only its product list is read.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * One product to comment on. goods_id stays 0 and the strings stay null when their keys
         * are missing.
         */
        public static class ProductListBean {
            private int goods_id;
            private String name;
            private String goods_image;
            private String seller_name;

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getSeller_name() {
                return seller_name;
            }
        }
    }
}
