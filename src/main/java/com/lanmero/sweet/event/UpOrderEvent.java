/*
 * Carries an int position, a MyOrder.OperateAllowable and an order text string, all set together
 * by the three-argument constructor or one by one through setters.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.MyOrder;

public class UpOrderEvent {
    private int position;
    private MyOrder.OperateAllowable orderButtonState;

    public UpOrderEvent(int position, MyOrder.OperateAllowable orderButtonState, String orderText) {
        this.position = position;
        this.orderButtonState = orderButtonState;
        this.orderText = orderText;
    }

    private String orderText;

    /**
     * Leaves position at 0 and orderButtonState and orderText null until the setters run.
     */
    public UpOrderEvent() {
    }

    public String getOrderText() {
        return orderText;
    }

    public void setOrderText(String state) {
        this.orderText = state;
    }

    /**
     * getFlag and setFlag read and write orderButtonState, not a boolean.
     */
    public MyOrder.OperateAllowable getFlag() {
        return orderButtonState;
    }

    public int getPosition() {
        return position;
    }

    public void setFlag(MyOrder.OperateAllowable orderButtonState) {
        this.orderButtonState = orderButtonState;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
