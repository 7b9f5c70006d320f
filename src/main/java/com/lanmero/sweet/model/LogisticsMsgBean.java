package com.lanmero.sweet.model;

import java.util.List;

/**
 * Logistics trace: {data: {data: [{context, time}]}}. Only the trace node is read in this code.
 */
public class LogisticsMsgBean {

    private DataBeanX data;

    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One trace node: what happened and when, both as display text.
         */
        public static class DataBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
