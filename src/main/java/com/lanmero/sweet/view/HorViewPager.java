/*
 * A ViewPager that decides on each move whether its parent may take over the gesture, based on how
 * far the finger has travelled since touch-down.
 */
package com.lanmero.sweet.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorViewPager extends ViewPager {  
    
    public HorViewPager(Context context) {  
        super(context);  
    }  
  
    public HorViewPager(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    private float mStartX;  
    private float mStartY;  
  
    @Override  
  
    public boolean onTouchEvent(MotionEvent ev) {  
        switch (ev.getAction()) {  
        case MotionEvent.ACTION_DOWN:  
            // Raw screen coordinates are stored so the distance does not depend on where this view
            // sits or how far it has scrolled.
            mStartX = ev.getRawX();  
            mStartY = ev.getRawY();  
            break;  
        case MotionEvent.ACTION_MOVE:  
            float endX = ev.getRawX();  
            float endY = ev.getRawY();  
            float dValueX = Math.abs(mStartX - endX);  
            float dValueY = Math.abs(mStartY - endY);  
  
           /* 
           * X方向位移加上300px仍大于Y方向位移时，视为横向滑动，阻止父控件拦截触摸事件。
           */  
            if (dValueX + 300 > dValueY) {  
                getParent().requestDisallowInterceptTouchEvent(true);  
            } else {  
                getParent().requestDisallowInterceptTouchEvent(false);  
            }  
            break;  
        }  
        return super.onTouchEvent(ev); 
       
    } 

}
