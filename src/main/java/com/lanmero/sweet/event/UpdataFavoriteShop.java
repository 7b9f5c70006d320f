/*
 * Holds one boolean flag from the constructor, read via isFlag and replaceable via setFlag.
 */
package com.lanmero.sweet.event;

public class UpdataFavoriteShop {
    private boolean flag;

    public UpdataFavoriteShop(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
