/*
 * Mutable holder of a single boolean flag, set at construction and readable or replaceable
 * afterwards through its getter and setter.
 */
package com.lanmero.sweet.event;

/**
 * 刷新订单列表页面 EventBus
 */
public class UpdataOrder {

    private boolean flag;

    public UpdataOrder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
