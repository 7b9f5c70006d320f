/*
 * Reads the health-favorite reply as a page of goods. The list sits one level deeper than in most
 * replies here, under data.result and not data.
 */
package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/he/list-health-favorite.do read as goods: one page of favorite goods. */
public class GoodsFavorite {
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
        /**
         * This field shares the name result with the outer int result, but here it is the list
         * itself.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /** price is a decimal string. market_enable is 0 off the shelf. */
        public static class ResultBean {
            private String name;
            /**
             * price is text, unlike the double in Goods, so it must be parsed before any
             * arithmetic, and parsing fails on null or a non-number.
             */
            private String price;
            private int buy_count;
            private int market_enable;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getBuy_count() {
                return buy_count;
            }

            public int getMarket_enable() {
                return market_enable;
            }
        }
    }
}
