/*
 * Carries one goods' comment counts: all of them, split by good, general and poor rating, and how
 * many carry images.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/comment/count.do: comment counts of one goods by kind. */
public class CommentCount {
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
         * all is taken as sent; it is not the sum of the other counts, and nothing here works that
         * sum out.
         */
        private int all;
        private int good;
        private int general;
        private int poor;
        private int image;

        public int getAll() {
            return all;
        }

        public int getGood() {
            return good;
        }

        public int getGeneral() {
            return general;
        }

        public int getPoor() {
            return poor;
        }

        public int getImage() {
            return image;
        }
    }
}
