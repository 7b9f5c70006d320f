package com.lanmero.sweet.model;

/**
 * The member's stored body type (/api/mobile/he/get-member-tag.do). constitution_id 0 means none
 * is stored yet.
 */
public class ResultBodyType {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int constitution_id;
        private String constitution_name;

        public int getConstitution_id() {
            return constitution_id;
        }

        public String getConstitution_name() {
            return constitution_name;
        }
    }
}
