/*
 * Holds the member's favourite recipes and articles: result and message at the top, and entries
 * with id, type, headline, headline image, keywords, read count and creation time. The id and read
 * count are numbers, while item_type and create_time are text, so callers compare item_type with
 * string literals such as "1".
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * The member's favourite recipes and articles (api/mobile/he/list-health-favorite.do). One page
 * of entries is in data.result.
 */
public class MenuFavorite {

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
         * This list shares the key name result with the top-level int. The two are different
         * fields at different levels: the outer one is the reply status and this one is the entry
         * list.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One favourite. item_type "1" is a recipe and "2" an article; create_time is milliseconds
         * as text.
         */
        public static class ResultBean {
            private String create_time;
            private String heading;
            private String heading_img;
            private int id;
            private String item_type;
            private String key_word;
            private int read_count;

            public String getCreate_time() {
                return create_time;
            }

            public String getHeading() {
                return heading;
            }

            public String getHeading_img() {
                return heading_img;
            }

            public int getId() {
                return id;
            }

            public String getItem_type() {
                return item_type;
            }

            public String getKey_word() {
                return key_word;
            }

            public int getRead_count() {
                return read_count;
            }
        }
    }
}
