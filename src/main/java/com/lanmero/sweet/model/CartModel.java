package com.lanmero.sweet.model;

import java.util.List;

/**
 * One store in the cart (api/mobile/order-create/cart.do). Its goods come grouped by promotion in
 * promotionList; productList lists them plainly.
 */
public class CartModel {
    private int seller_id;
    private String seller_name;
    private PriceBean price;
    private List<PromotionListBean> promotionList;
    private List<ProductListBean> productList;
    private List<FullDiscountGift> giftList;
    private List<Coupon> giftCouponList;

    public int getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public PriceBean getPrice() {
        return price;
    }

    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<FullDiscountGift> getGiftList() {
        return giftList;
    }

    public List<Coupon> getGiftCouponList() {
        return giftCouponList;
    }

    /** True when every goods of the store is checked on the server (is_check == 1). */
    public boolean storeIsCheck() {
        for (PromotionListBean group : promotionList) {
            if (group.getProductList() == null) continue;
            for (PromotionListBean.ProductListBeanX goods : group.getProductList()) {
                if (goods.getIs_check() != 1) return false;
            }
        }
        return true;
    }

    /** True when every goods of the store is checked in edit mode (the local check flag). */
    public boolean storeEditIsCheck() {
        for (PromotionListBean group : promotionList) {
            if (group.getProductList() == null) continue;
            for (PromotionListBean.ProductListBeanX goods : group.getProductList()) {
                if (!goods.isCheck()) return false;
            }
        }
        return true;
    }

    /** is_free_freight is 1 when the store ships free. */
    public static class PriceBean {
        private int is_free_freight;

        public int getIs_free_freight() {
            return is_free_freight;
        }
    }

    /**
     * One promotion group of a store. promotion_type and activity_detail are null for goods in no
     * group promotion. spreadPrice is what is still missing to reach the threshold (0 when
     * reached).
     */
    public static class PromotionListBean {
        private String promotion_type;
        private ActivityDetailBean activity_detail;
        private double subtotal;
        private double spreadPrice;
        private double discountPrice;
        private List<ProductListBeanX> productList;

        public String getPromotion_type() {
            return promotion_type;
        }

        public ActivityDetailBean getActivity_detail() {
            return activity_detail;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public double getSpreadPrice() {
            return spreadPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public List<ProductListBeanX> getProductList() {
            return productList;
        }

        /** Rules of a group promotion: each is_ flag is 1 when that reward applies. */
        public static class ActivityDetailBean {
            private double full_money;
            private int is_full_minus;
            private int is_discount;
            private double discount_value;
            private int is_free_ship;
            private int is_send_bonus;
            private int bonus_id;
            private int is_send_point;
            private int point_value;
            private int is_send_gift;
            private int gift_id;

            public double getFull_money() {
                return full_money;
            }

            public int getIs_full_minus() {
                return is_full_minus;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public double getDiscount_value() {
                return discount_value;
            }

            public int getIs_free_ship() {
                return is_free_ship;
            }

            public int getIs_send_bonus() {
                return is_send_bonus;
            }

            public int getBonus_id() {
                return bonus_id;
            }

            public int getIs_send_point() {
                return is_send_point;
            }

            public int getPoint_value() {
                return point_value;
            }

            public int getIs_send_gift() {
                return is_send_gift;
            }

            public int getGift_id() {
                return gift_id;
            }
        }

        /**
         * One goods in the cart. is_check is the server's check state; check is a local flag for
         * edit mode and is not in the json.
         */
        public static class ProductListBeanX {
            private int product_id;
            private int goods_id;
            private String name;
            private String goods_image;
            private String specString;
            private int num;
            private double subtotal;
            private int is_check;
            private boolean check;
            private int seller_id;
            private String seller_name;
            private List<GroupListBeanX> single_list;

            public int getProduct_id() {
                return product_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getSpecString() {
                return specString;
            }

            public int getNum() {
                return num;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public int getIs_check() {
                return is_check;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getSeller_id() {
                return seller_id;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public List<GroupListBeanX> getSingle_list() {
                return single_list;
            }

            /**
             * One single-item promotion the goods can take; is_check is 1 for the one chosen. Times
             * are unix seconds as digit strings.
             */
            public static class GroupListBeanX {
                private Integer activity_id;
                private String promotion_type;
                private String title;
                private int is_check;
                private String start_time;
                private String end_time;

                public Integer getActivity_id() {
                    return activity_id;
                }

                public String getPromotion_type() {
                    return promotion_type;
                }

                public String getTitle() {
                    return title;
                }

                public int getIs_check() {
                    return is_check;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }
        }
    }

    /**
     * One ordered goods, as listed by the cart, the order and the return screens. flag marks it
     * chosen for a return and starts set, like the check box that shows it.
     */
    public static class ProductListBean {
        private int product_id;
        private int goods_id;
        private String name;
        private String goods_image;
        private String specString;
        private int num;
        private double purchase_price;
        private boolean flag = true;

        public int getProduct_id() {
            return product_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getSpecString() {
            return specString;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getPurchase_price() {
            return purchase_price;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * The sku picked in the spec panel: count to buy, price, weight in grams and stock.
     * GoodSpec.DataBean.ProductListBean extends it.
     */
    public static class DataBean {
        private int buyCount;
        private double price;
        private String weight;
        private int enable_quantity;
        private List<SpecListBean> specList;

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public double getPrice() {
            return price;
        }

        public String getWeight() {
            return weight;
        }

        public int getEnable_quantity() {
            return enable_quantity;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }
    }

    /** One spec value of a sku. */
    public static class SpecListBean {
        private int spec_value_id;
        private String spec_value;

        public int getSpec_value_id() {
            return spec_value_id;
        }

        public String getSpec_value() {
            return spec_value;
        }
    }

    public static class FullDiscountGift {
        private int gift_id;
        private String gift_name;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }
    }

    public static class Coupon {
        private int coupon_id;

        public int getCoupon_id() {
            return coupon_id;
        }
    }
}
