package com.lanmero.sweet.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the four category lists on the category screen. It pages like a plain ViewPager; the
 * tabs and the category icons turn its pages with setCurrentItem.
 */
public class SwmViewPager extends ViewPager {

    public SwmViewPager(Context context) {
        super(context);
    }

    public SwmViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
