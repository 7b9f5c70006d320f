/*
 * Hosts CartFragment in main_frame: initView calls init, which creates the fragment if it does not
 * exist yet and adds it with a back-stack entry.
 */
package com.lanmero.sweet.activity;

import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.fragment.CartFragment;

/**
 * 购物车页面
 */
public class CartActivity extends BaseActivity {
    private CartFragment cartFragment;
    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        if (cartFragment == null) {
            cartFragment = new CartFragment();
        }

        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // is saved, at the cost of losing it if that state is restored.
        getSupportFragmentManager().beginTransaction().add(R.id.main_frame, cartFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void initViewOper() {

    }

    /**
     * Back closes the activity through popActivity instead of popping the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        popActivity();
    }
    @Override
    protected int getLay() {
        return R.layout.cart_lay;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }
}
