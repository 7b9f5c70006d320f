package com.lanmero.sweet.view;

/**
 * 用于在recyclerView的ViewHolder中实现分组监听的接口
 */
public interface OnDragVHListener {

    // 拖拽选中时回调该方法
    void onItemSelected();

    // 拖拽结束后回调该方法
    void onItemFinish();

}
