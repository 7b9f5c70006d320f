/*
 * Declares one callback that takes a dragged item's source and target positions.
 */
package com.lanmero.sweet.view;

/**
 * 条目拖动时回调，用于在两个位置之间交换数据的接口
 */
public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

}
