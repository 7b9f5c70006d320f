/*
 * Holds a reply with a result code, a message and one article record whose fields are plain get
 * and set pairs.
 */
package com.lanmero.sweet.model;

public class ReArticle {

    private int result;
    private String message;
    /**
     * Null until setData runs, so getData().getHeading() without a check throws
     * NullPointerException.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be created on its own. Its strings start null,
     * its numbers 0 and favorited false until set.
     */
    public static class DataBean {

        /**
         * Kept as a long, while read_count is an int.
         */
        private long create_time;
        /**
         * Read through isFavorited rather than a get prefix, following the JavaBeans naming
         * convention for boolean properties.
         */
        private boolean favorited;
        private String heading;
        private String heading_img;
        private String intro;
        private String item_type;
        private String key_word;
        private int read_count;

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getHeading_img() {
            return heading_img;
        }

        public void setHeading_img(String heading_img) {
            this.heading_img = heading_img;
        }

        public String getItem_type() {
            return item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public boolean isFavorited() {
            return favorited;
        }

        public void setFavorited(boolean favorited) {
            this.favorited = favorited;
        }
    }
}
