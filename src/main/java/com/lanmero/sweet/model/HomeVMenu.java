package com.lanmero.sweet.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of one tag (/api/mobile/tag/list-by-tag.do) with the tag's header image. DataBean and its
 * beans are Serializable because HomeVFragment caches data in ACache.
 */
public class HomeVMenu {

    /**
     * Kept as text: DataUtils.getGoodOtherList tests "1".equals(getResult()). Gson reads the
     * server's number 1 into "1".
     */
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<GoodsListBean> goodsList;
        private TagInfoBean tagInfo;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public TagInfoBean getTagInfo() {
            return tagInfo;
        }

        /**
         * One goods of the tag. goods_id is text that callers parse with Integer.parseInt; price
         * is shown as it comes.
         */
        public static class GoodsListBean implements Serializable {
            private int buy_count;
            private String goods_id;
            private String goods_name;
            private String price;
            private String small;
            private String thumbnail;
            private String weight;

            public int getBuy_count() {
                return buy_count;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getSmall() {
                return small;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getWeight() {
                return weight;
            }
        }

        public static class TagInfoBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
