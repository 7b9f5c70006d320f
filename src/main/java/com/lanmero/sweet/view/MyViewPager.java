/*
 * A ViewPager whose swipe paging can be turned off; it starts with swiping disabled, while
 * setCurrentItem still switches pages in code.
 */
package com.lanmero.sweet.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    // 用来控制当前ViewPager是否可以滑动
    private boolean noScroll = true;

    public MyViewPager(Context context) {

        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    /**
     * Returning false lets touch events pass on to child views instead of being taken for paging.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
// noScroll为true时禁止滑动切换页面
        return noScroll ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
// noScroll为true时禁止滑动切换页面
        return noScroll ? false : super.onTouchEvent(event);
    }
    /**
     * 设置当前ViewPager状态，true表示不可以滑动
     *
     * @param noScroll
     */
    public void setNoScroll(boolean noScroll) {

        this.noScroll = noScroll;
    }

    /**
     * These overrides only delegate to ViewPager, so noScroll does not affect page changes made in
     * code.
     */
    @Override
    public void scrollTo(int x, int y) {

        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {

        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {

        super.setCurrentItem(item, smoothScroll);
    }

}
