/*
 * Supplies a static header view for the pull-to-refresh layout; all animation callbacks do
 * nothing, and getView returns a centered text label sized from the screen dimensions in
 * Application.
 */
package com.lanmero.sweet.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.lanmero.sweet.application.Application;

public class HeadView implements IHeaderView {

    private Context context;
    /**
     * Chooses the header text: true, the default kept by the one-argument constructor, shows the
     * pull-down prompt, and false shows blank spaces.
     */
    private boolean flag = true ;

    public HeadView(Context context) {
        this.context = context;
    }

    public HeadView(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void startAnim(float maxHeadHeight, float maxBottomHeight) {

    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {

    }

    @Override
    public void reset() {

    }

    @Override
    public View getView() {

        TextView tv = new TextView(context);
        if(flag){
            tv.setText("继续下滑查看商品！");
        }else {
            // The label is still created and sized, so the header keeps its full space but shows
            // no prompt.
            tv.setText("   ");
        }
        tv.setGravity(Gravity.CENTER);
        tv.setWidth(Application.SCREEN_WIDTH);
        tv.setHeight(Application.SCREEN_HEIGHT / 3);
        return tv;
    }
}
