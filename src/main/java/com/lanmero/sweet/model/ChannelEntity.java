package com.lanmero.sweet.model;

/** One tab in the recipe channel grid. */
public class ChannelEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
