/*
 * Carries a result code, a message and a single string payload, all given at construction and
 * replaceable later through setters; there is no no-argument constructor.
 */
package com.lanmero.sweet.model;

public class PayData {
    private int result;
    private String message;
    private String data;

    public PayData(int result, String message, String data) {
        this.result = result;
        this.message = message;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }


}
