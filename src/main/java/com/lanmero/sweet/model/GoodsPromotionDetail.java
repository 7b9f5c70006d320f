/*
 * Carries the promotions running on one goods in five separate nested parts: half price on the
 * second item, a fixed cut, a spend-threshold offer, a gift and a coupon. Any getter of DataBean
 * may return null, so each part needs a null check before its fields are read. The three timed
 * parts carry their start and end times as ready-made strings, and the offer's flag fields are
 * ints where 1 turns a reward on.
 */
package com.lanmero.sweet.model;

/**
 * Reply of api/mobile/promotion/get/{goods_id}.do: the promotions running on one goods. Each part
 * is null when that promotion is not running.
 */
public class GoodsPromotionDetail {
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
         * Several parts can be non-null at once; nothing here makes them exclusive.
         */
        private HalfPriceBean halfPrice;
        private MinusBean minus;
        private FullDiscountBean fullDiscount;
        private GiftBean gift;
        private BonusBean bonus;

        public HalfPriceBean getHalfPrice() {
            return halfPrice;
        }

        public MinusBean getMinus() {
            return minus;
        }

        public FullDiscountBean getFullDiscount() {
            return fullDiscount;
        }

        public GiftBean getGift() {
            return gift;
        }

        public BonusBean getBonus() {
            return bonus;
        }

        /** Second item at half price. */
        public static class HalfPriceBean {
            private String title;
            /**
             * start_time_str and end_time_str are text as sent, so they can be shown as they are
             * but can't be compared as times without parsing.
             */
            private String start_time_str;
            private String end_time_str;

            public String getTitle() {
                return title;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }
        }

        /** Fixed price cut on one item. */
        public static class MinusBean {
            /**
             * minus_price is a double: 19.9 minus 5 gives 14.899999999999999, so results need
             * rounding before display.
             */
            private double minus_price;
            private String start_time_str;
            private String end_time_str;

            public double getMinus_price() {
                return minus_price;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }
        }

        /** Spend full_money to get the rewards whose flag is 1. */
        public static class FullDiscountBean {
            /**
             * Only rewards whose flag is 1 apply, so minus_value matters only when is_full_minus
             * is 1, and any value the reply omits stays 0.
             */
            private double full_money;
            private int is_full_minus;
            private double minus_value;
            private int is_discount;
            private double discount_value;
            private int is_free_ship;
            private int is_send_point;
            private int point_value;
            private int is_send_gift;
            /**
             * No gift or coupon id is kept in this part, only whether one is sent.
             */
            private int is_send_bonus;
            private String start_time_str;
            private String end_time_str;

            public double getFull_money() {
                return full_money;
            }

            public int getIs_full_minus() {
                return is_full_minus;
            }

            public double getMinus_value() {
                return minus_value;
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

            public int getIs_send_point() {
                return is_send_point;
            }

            public int getPoint_value() {
                return point_value;
            }

            public int getIs_send_gift() {
                return is_send_gift;
            }

            public int getIs_send_bonus() {
                return is_send_bonus;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }
        }

        /**
         * GiftBean and BonusBean carry no start or end times, unlike the other three parts.
         */
        public static class GiftBean {
            private String gift_name;
            private double gift_price;

            public String getGift_name() {
                return gift_name;
            }

            public double getGift_price() {
                return gift_price;
            }
        }

        public static class BonusBean {
            /**
             * type_money and min_goods_amount have the same names and types as in Bouns.DataBean,
             * the member's coupon list.
             */
            private double type_money;
            private double min_goods_amount;

            public double getType_money() {
                return type_money;
            }

            public double getMin_goods_amount() {
                return min_goods_amount;
            }
        }
    }
}
