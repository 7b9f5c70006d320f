package com.lanmero.sweet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store's home page goods (api/mobile/store/index-goods/{storeid}.do): hot, new and recommended
 * lists of StoreTagGoods entries.
 */
public class StoreIndexGoods {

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
        private List<StoreTagGoods.DataBean> hot;
        /**
         * The JSON key is "new", which is not a legal Java name.
         */
        @SerializedName("new")
        private List<StoreTagGoods.DataBean> newX;
        private List<StoreTagGoods.DataBean> recommend;

        public List<StoreTagGoods.DataBean> getHot() {
            return hot;
        }

        public List<StoreTagGoods.DataBean> getNewX() {
            return newX;
        }

        public List<StoreTagGoods.DataBean> getRecommend() {
            return recommend;
        }
    }
}
