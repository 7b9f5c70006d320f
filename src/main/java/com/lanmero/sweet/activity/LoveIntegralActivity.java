/*
 * Shows a points screen whose three clickable views share one listener: the back image closes the
 * screen, the exchange button only shows a long "积分不足" toast, and the order button opens
 * IntegralOrderActivity.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanmero.sweet.R;

/**
 * 情·点
 */

public class LoveIntegralActivity extends Activity {

    /**
     * Set in findView and used by the listener for the toast and the intent, so findView must run
     * before any click.
     */
    private Context context;
    private ImageView ivBack;
    private Button btnExchange, btnOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_integral);

        findView();
    }

    /**
     * Must run after setContentView, because the view lookups search the layout inflated there.
     */
    private void findView() {
        context = this;

        ivBack = (ImageView) findViewById(R.id.goods_title_back);
        ivBack.setOnClickListener(listener);

        btnExchange = (Button) findViewById(R.id.btn_exchange);
        btnOrder = (Button) findViewById(R.id.btn_order);

        btnExchange.setOnClickListener(listener);
        btnOrder.setOnClickListener(listener);
    }

    /**
     * A field initializer runs when the activity is constructed, before onCreate, so the listener
     * already exists when findView attaches it.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goods_title_back:
                    finish();
                    break;
                case R.id.btn_exchange:
                    Toast.makeText(context, "积分不足", Toast.LENGTH_LONG).show();
                    break;
                case R.id.btn_order:
                    startActivity(new Intent(context, IntegralOrderActivity.class));
                    break;
            }
        }
    };
}
