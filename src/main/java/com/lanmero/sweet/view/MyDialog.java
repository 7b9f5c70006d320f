/*
 * A loading dialog that starts a preloaded animation on its img view each time it is shown.
 */
package com.lanmero.sweet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanmero.sweet.R;

/**
 * 自定义的加载进度对话框
 *
 */
public class MyDialog extends Dialog {
    private Animation hyperspaceJumpAnimation;
    private ImageView view;

    public MyDialog(Context context, int theme) {

        super(context, theme);
        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A content view containing img must be set before the dialog is created; otherwise view
        // stays null and show skips the animation.
        view = (ImageView) findViewById(R.id.img);
    }

    @Override
    public void show() {

        // super.show() must run first because it triggers onCreate on the first display, and
        // onCreate is where view is looked up.
        super.show();
        if(view!=null){
            view.startAnimation(hyperspaceJumpAnimation);

        }
    }
}
