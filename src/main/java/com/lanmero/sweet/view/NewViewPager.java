/*
 * A ViewPager that catches IllegalArgumentException thrown by its own touch handling, logs it, and
 * reports the event as not intercepted or not handled.
 */
package com.lanmero.sweet.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NewViewPager extends ViewPager { 

    public NewViewPager(Context context) { 
        super(context); 
    } 

    public NewViewPager(Context context, AttributeSet attrs) { 
        super(context, attrs); 
    } 

    @Override 
    public boolean onInterceptTouchEvent(MotionEvent event) { 
      boolean result; 

      try { 

        result = super.onInterceptTouchEvent(event); 

      } catch (IllegalArgumentException e) { 

        // Only this event is dropped rather than crashing the app; each later event still goes
        // through ViewPager's handling.
        e.printStackTrace(); 

        result = false; 

      } 
      return result; 
    } 

    @Override 
    public boolean onTouchEvent(MotionEvent event) { 
      boolean result; 

      try { 

        // This is the same guard used for interception, so a failure here reports the event as not
        // consumed.
        result = super.onTouchEvent(event); 

      } catch (IllegalArgumentException e) { 

        e.printStackTrace(); 

        result = false; 

      } 

      return result; 
    } 

}
