package com.lanmero.sweet.model;

/**
 * Query for a store's goods list, turned into request parameters by
 * DataUtils.getStoreGoodsList. An empty string or -1 means that filter is not set, so the
 * defaults send only storeid and page.
 */
public class StoreSearchModel {

    private int storeid;
    private int page;
    /**
     * Sort key, the index of the store's sort tab (0 default, 1 new, 2 price, ...).
     */
    private int key = -1;
    /**
     * "asc" or "desc".
     */
    private String order = "";
    /**
     * Store category id, sent as cat_id.
     */
    private int stc_id = -1;
    private String keyword = "";
    private String start_price = "";
    private String end_price = "";

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getStc_id() {
        return stc_id;
    }

    public void setStc_id(int stc_id) {
        this.stc_id = stc_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getEnd_price() {
        return end_price;
    }
}
