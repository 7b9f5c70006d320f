/*
 * Holds a reply with a result code, a message and a list of point records. Each record is a flat
 * DataBean of ids, amounts, type codes, a reason, an operator and a long time. Every member is a
 * plain get or set with no checks.
 */
package com.lanmero.sweet.model;

import java.util.List;

public class Point {

    private String message;
    private int result;
    /**
     * Stays null until setData is called, so iterating getData() without a null check throws
     * NullPointerException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }



    /**
     * DataBean is a static nested class, so it can be built without a Point instance. Its numeric
     * fields default to 0 and its strings to null until set.
     */
    public static class DataBean {

        private int id;
        private int member_id;
        private int mp;
        private String operator;
        private int point;
        private int point_type;
        private String reason;
        private int related_id;
        /**
         * Held as a long, unlike the other numbers, so it takes values outside the int range.
         */
        private long time;
        private int type;

        public int getId() {
            return id;
        }

        public int getMember_id() {
            return member_id;
        }

        public int getMp() {
            return mp;
        }

        public String getOperator() {
            return operator;
        }

        public int getPoint() {
            return point;
        }

        public int getPoint_type() {
            return point_type;
        }

        public String getReason() {
            return reason;
        }

        public int getRelated_id() {
            return related_id;
        }

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public void setMp(int mp) {
            this.mp = mp;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setPoint_type(int point_type) {
            this.point_type = point_type;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRelated_id(int related_id) {
            this.related_id = related_id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
