/*
 * Supplies a static footer view for the pull-to-refresh layout: every animation callback does
 * nothing, and getView returns a plain centered text label sized from the screen dimensions held
 * in Application.
 */
package com.lanmero.sweet.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lanmero.sweet.application.Application;

public class BottomView implements IBottomView {

    private  Context context ;

    public BottomView(Context context) {
        this.context = context;
    }

    @Override
    public void startAnim(float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void reset() {

    }

    @Override
    public View getView() {

        // A new TextView is built on each call, sized to the full screen width and one third of
        // the screen height; for example, a 1080x1920 screen gives a 1080x640 label.
        TextView tv = new TextView(context);
        tv.setText("田觅密");
        tv.setGravity(Gravity.CENTER);
        tv.setWidth(Application.SCREEN_WIDTH);
        tv.setHeight(Application.SCREEN_HEIGHT / 3);
        return tv;
    }

    @Override
    public void onFinish() {

    }
}
