/*
 * Describes one line of a returned order: several ids, a goods name, a thumbnail string, a double
 * price and two separate counts, buyNumber and returnNumber, which nothing here compares or
 * limits.
 */
package com.lanmero.sweet.model;

public class ReturnedOrderItem {

    private int buyNumber;
    private int goodsId;
    private String goodsName;
    /**
     * Kept separately from itemId, goodsId and productId; the class stores all four ids without
     * linking them.
     */
    private int id;
    private int itemId;
    /**
     * Stored as a double, so adding prices can pick up binary rounding, as 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private int productId;
    private int returnNumber;
    private String thumbnail;

    public int getBuyNumber() {
        return buyNumber;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public int getReturnNumber() {
        return returnNumber;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setReturnNumber(int returnNumber) {
        this.returnNumber = returnNumber;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
