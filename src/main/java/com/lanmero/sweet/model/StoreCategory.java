/*
 * Gson target for a store's category list: a status pair plus category names.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * A store's own goods categories (api/mobile/store/category/{storeid}.do).
 */
public class StoreCategory {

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
         * Only the category name is read; Gson ignores any other keys in each entry.
         */
        private String store_cat_name;

        public String getStore_cat_name() {
            return store_cat_name;
        }
    }
}
