/*
 * Holds display strings for one sale entry plus two flags, ship and goods, both false until set.
 */
package com.lanmero.sweet.model;

public class SaleModel {

    /**
     * A single string field; the class neither splits nor formats it.
     */
    private String name_price;
    private String image;
    /**
     * These four start as the literal "nodata", so each getter returns that text, not null, until
     * its setter runs. name_price and image start null instead.
     */
    private String store = "nodata";
    private String bouns = "nodata";
    private String mines = "nodata";
    private String point = "nodata";
    private boolean ship = false;
    private boolean goods = false;

    public boolean isGoods() {
        return goods;
    }

    public void setGoods(boolean goods) {
        this.goods = goods;
    }

    public boolean isShip() {
        return ship;
    }

    public void setShip(boolean ship) {
        this.ship = ship;
    }

    public String getBouns() {
        return bouns;
    }

    public String getImage() {
        return image;
    }

    public String getMines() {
        return mines;
    }

    public String getName_price() {
        return name_price;
    }

    public String getPoint() {
        return point;
    }

    public String getStore() {
        return store;
    }

    public void setBouns(String bouns) {
        this.bouns = bouns;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMines(String mines) {
        this.mines = mines;
    }

    public void setName_price(String name_price) {
        this.name_price = name_price;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
