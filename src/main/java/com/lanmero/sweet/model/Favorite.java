/*
 * Carries one page of the member's favorites, each linking a favorite record to its goods with
 * name, thumbnail, price and whether the goods is still on sale.
 */
package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/favorite/list.do: one page of the member's favorite goods. */
public class Favorite {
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

    /** market_enable is 1 on sale and 0 off the shelf. */
    public static class DataBean {
        /**
         * favorite_id is the favorite record itself and goods_id is the goods it points at, so the
         * two ids can't be swapped for each other.
         */
        private int favorite_id;
        private int goods_id;
        private String name;
        private String thumbnail;
        private double price;
        private int market_enable;

        public int getFavorite_id() {
            return favorite_id;
        }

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

        public int getMarket_enable() {
            return market_enable;
        }
    }
}
