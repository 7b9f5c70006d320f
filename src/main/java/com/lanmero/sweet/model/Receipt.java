/*
 * Holds an invoice choice. Unlike the reply beans, it has a constructor and a setter for every
 * field, so a caller builds it and can later change any of type, title, content and duty.
 */
package com.lanmero.sweet.model;

/**
 * Invoice choice of an order. type 0 means no invoice, 1 personal, 2 company; duty is the
 * taxpayer number.
 */
public class Receipt {

    private int type;
    private String title;
    private String content;
    private String duty;

    /**
     * The constructor leaves duty null, so call setDuty afterwards whenever a taxpayer number is
     * needed.
     */
    public Receipt(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
