package com.lanmero.sweet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanmero.sweet.R;

/**
 * 积分兑换记录. Exchanges in VipCenterActivity and LoveIntegralActivity never go through (they
 * only answer 积分不足), so there is no record to list and the screen shows its empty state.
 */
public class IntegralOrderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order);
        findViewById(R.id.goods_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
