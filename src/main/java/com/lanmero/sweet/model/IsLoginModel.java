/*
 * Holds the login state reply: result and message at the top level, and data.state as an int. No
 * field has a setter, so every value comes from parsing the reply.
 */
package com.lanmero.sweet.model;

/**
 * Login state reply (api/mobile/member/is-login.do): data.state.
 */
public class IsLoginModel {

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
        private int state;

        public int getState() {
            return state;
        }
    }
}
