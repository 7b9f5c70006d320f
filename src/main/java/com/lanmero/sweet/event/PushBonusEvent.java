/*
 * Holds either a bonus amount or a Bonus.DataBean with a Total, depending on which constructor is
 * used.
 */
package com.lanmero.sweet.event;

import com.lanmero.sweet.model.Bonus;
import com.lanmero.sweet.model.Total;

public class PushBonusEvent {
    private double bounsMoney;

    public double getBounsMoney() {
        return bounsMoney;
    }

    public void setBounsMoney(double bounsMoney) {
        this.bounsMoney = bounsMoney;
    }

    /**
     * Leaves data and total null.
     */
    public PushBonusEvent(double bounsMoney) {
        this.bounsMoney = bounsMoney;
    }


    private Bonus.DataBean data;

    /**
     * Leaves bounsMoney at 0.0, so that field alone cannot tell this form from an amount of zero.
     */
    public PushBonusEvent(Bonus.DataBean data, Total total) {
        this.data = data;
        this.total = total;
    }

    public Bonus.DataBean getData() {
        return data;
    }

    public Total getTotal() {
        return total;
    }

    public void setData(Bonus.DataBean data) {
        this.data = data;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    private Total total;
}
