/*
 * Holds a recipe detail reply with headline, keywords, analysis text, read count, creation time
 * and the member's favourite flag. It also holds three lists of nested beans: gallery images,
 * ingredients and cooking steps. The lists are kept as parsed, and nothing here sorts or filters
 * them.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * Recipe detail (api/mobile/he/get-menu-detail.do): gallery, ingredients and steps.
 */
public class MenuDetails {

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
        private String analysis;
        /**
         * Milliseconds as text; callers parse it with Long.valueOf.
         */
        private String create_time;
        /**
         * This reflects the member's state when the reply was made. No setter exists, so a later
         * favourite action shows only after the detail is read again.
         */
        private boolean favorited;
        private List<GalleryBean> gallery;
        private String heading;
        private List<IngredientBean> ingredient;
        private String key_word;
        private int read_count;
        private List<StepBean> step;

        public String getAnalysis() {
            return analysis;
        }

        public String getCreate_time() {
            return create_time;
        }

        public boolean isFavorited() {
            return favorited;
        }

        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public String getHeading() {
            return heading;
        }

        public List<IngredientBean> getIngredient() {
            return ingredient;
        }

        public String getKey_word() {
            return key_word;
        }

        public int getRead_count() {
            return read_count;
        }

        public List<StepBean> getStep() {
            return step;
        }

        /**
         * Wraps one image url per entry because the reply lists gallery items as objects with an
         * img key, not as plain strings.
         */
        public static class GalleryBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * food_type "1" is a main ingredient and "2" a seasoning; spec is the amount text.
         */
        public static class IngredientBean {
            private String food_name;
            private String food_type;
            private String spec;

            public String getFood_name() {
                return food_name;
            }

            public String getFood_type() {
                return food_type;
            }

            public String getSpec() {
                return spec;
            }
        }

        /**
         * Each step pairs its instruction text with an image url, and the steps stay in the order
         * the reply gave them.
         */
        public static class StepBean {
            private String content;
            private String img;

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
