/*
 * Shows the about screen. The base class is given about_lay through getLay, initView makes the
 * back arrow visible and sets the title text, and tapping that arrow calls popActivity to leave.
 * The data and operation hooks do nothing here.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView  title_tv;

    @Override
    protected int getLay() {
        return R.layout.about_lay;
    }

    @Override
    protected void initView() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("关于");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }
}
