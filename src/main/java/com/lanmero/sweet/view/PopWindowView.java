package com.lanmero.sweet.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup that shows a given view at the bottom of an activity, with the given width and height.
 * It takes focus, so the back key or a touch outside closes it.
 */
public class PopWindowView extends PopupWindow {

    private final Activity activity;

    public PopWindowView(Activity activity, View contentView, int width, int height) {
        super(contentView, width, height, true);
        this.activity = activity;
        // A background is needed for touches outside to close the popup on older platforms.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
