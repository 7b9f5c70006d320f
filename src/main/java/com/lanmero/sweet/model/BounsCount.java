/*
 * Holds the member's coupon totals as three separate ints under data: unused, used and expired;
 * nothing here adds them up.
 */
package com.lanmero.sweet.model;

/** Reply of api/mobile/member/bonus-count.do: how many coupons the member has in each state. */
public class BounsCount {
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
         * A count missing from the reply stays 0.
         */
        private int unused_count;
        private int used_count;
        private int expired_count;

        public int getUnused_count() {
            return unused_count;
        }

        public int getUsed_count() {
            return used_count;
        }

        public int getExpired_count() {
            return expired_count;
        }
    }
}
