/*
 * String codes for shipping state and a mapping to display labels for not shipped, shipped and
 * received. Any other code maps to an error label.
 */
package com.lanmero.sweet.other_utils;

public class ShipState {
    /**
     * 未发货
     */
    public static final String SHIP_NO = "SHIP_NO";
    /**
     * 已发货
     */
    public static final String SHIP_YES = "SHIP_YES";
    /**
     * 已收货
     */
    public static final String SHIP_ROG = "SHIP_ROG";

    public static String getShipString(String shipState) {
        String shipString;
        // A String switch calls methods on its value, so a null shipState throws
        // NullPointerException instead of reaching default.
        switch (shipState) {
            case ShipState.SHIP_NO:
                shipString = "未发货";
                break;
            case ShipState.SHIP_YES:
                shipString = "已发货";
                break;
            case ShipState.SHIP_ROG:
                shipString = "已收货";
                break;
            default:
                shipString = "物流状态错误";
                break;
        }
        return shipString;
    }
}
