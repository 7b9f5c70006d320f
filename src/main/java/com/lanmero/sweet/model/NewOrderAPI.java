/*
 * Holds a server reply whose data groups bonuses by store, and flattens those groups into one
 * list. getBounsList walks the store list in order, copies each store's id and name onto its
 * bonuses, and returns them together. data, its store list and each store's bonus list must be
 * non-null first, or the loop throws NullPointerException.
 */
package com.lanmero.sweet.model;

import java.util.ArrayList;
import java.util.List;

public class NewOrderAPI {

    private DataBean data;
    private String message;
    private int result;

    /**
     * Mutates the Bonus.DataBean objects themselves rather than copies, so the stamped store
     * fields stay on them after the call. For example, store A with two bonuses and store B with
     * one give a three-item list, A's two first, each carrying its own store's id and name. An
     * empty store list gives an empty list.
     */
    public ArrayList<Bonus.DataBean> getBounsList() {
        ArrayList<Bonus.DataBean> list = new ArrayList<>();
        for (int i = 0; i < data.getTotalStoreBonus().size(); i++) {
            for (int j = 0; j < data.getTotalStoreBonus().get(i).bonusList.size(); j++) {
                data.getTotalStoreBonus().get(i).bonusList.get(j).setStore_id(data.getTotalStoreBonus().get(i).getStore_id());
                data.getTotalStoreBonus().get(i).bonusList.get(j).setStore_name(data.getTotalStoreBonus().get(i).getStore_name());
                list.add(data.getTotalStoreBonus().get(i).bonusList.get(j));
            }
        }
        return list;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class StoreBonus {
        private Integer store_id;
        private String store_name;

        public Integer getStore_id() {
            return store_id;
        }

        public void setStore_id(Integer store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public List<Bonus.DataBean> getBonusList() {
            return bonusList;
        }

        public void setBonusList(List<Bonus.DataBean> bonusList) {
            this.bonusList = bonusList;
        }

        private List<Bonus.DataBean> bonusList;

    }

    /**
     * This is a non-static inner class, so building one outside NewOrderAPI needs an enclosing
     * NewOrderAPI instance.
     */
    public class DataBean {

        private long totalNum;


        private List<StoreBonus> totalStoreBonus;


        public long getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }

        public List<StoreBonus> getTotalStoreBonus() {
            return totalStoreBonus;
        }

        public void setTotalStoreBonus(List<StoreBonus> totalStoreBonus) {
            this.totalStoreBonus = totalStoreBonus;
        }

    }
}
