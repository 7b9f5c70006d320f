/*
 * Confirmation screen shown after an order is paid or submitted. initDatas reads the order,
 * payment method and type stored in Application under "order", "payment" and "typeid", picks the
 * title from the type, and shows the method name and amount. The Done button, the back key and the
 * two buttons each leave for HomeActivity or MyOrderActivity.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.IndexEvent;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.model.Payment;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单完成
 */
public class PaySucessActivity extends BaseActivity {

    @Bind(R.id.amount_tv) TextView amount_tv;

    @Bind(R.id.payment_tv) TextView payment_tv;

    @Bind(R.id.right_tv) TextView right_tv;

    @Bind(R.id.title_tv) TextView title_tv;

    private Order order = null;
    private Payment.PaymentMethodVo payment = null;

    private int type = 0;

    @Override protected int getLay() {
        return R.layout.activity_checkout_success;
    }

    @Override protected void initView() {
        init();
    }

    @Override protected void initData() {

    }

    @Override protected void initOper() {

    }

    /**
     * Opens the home screen and posts a sticky IndexEvent(0), which is delivered even to a
     * subscriber that registers after this call. This screen is not finished here.
     */
    @OnClick(R.id.toIndex_btn) void toIndex() {
        startActivity(HomeActivity.class);
        EventBus.getDefault().postSticky(new IndexEvent(0));
    }

    @OnClick(R.id.viewOrder_btn) void viewOrder() {
        startActivity(MyOrderActivity.class);
        finish();
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        order = (Order) Application.get("order", true);
        payment = (Payment.PaymentMethodVo) Application.get("payment", true);
        // The (int) cast unboxes an Integer, so "typeid" must hold an Integer.
        // PaymentSwitchActivity stores 1 after a successful payment, which selects the paid title
        // below.
        type = (int) Application.get("typeid", true);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("完成");
        right_tv.setTextColor(getResources().getColor(R.color.light));
        if (type == 1) {
            title_tv.setText("订单支付成功");
        } else {
            title_tv.setText("订单提交成功");
        }
    }

    public void initViewOper() {
        payment_tv.setText(payment.getMethod_name());
        // Two decimals with a yuan sign: an order_price of 88 shows as "￥88.00".
        amount_tv.setText(String.format("￥%.2f", order.getData().getOrder_price()));
    }

    /**
     * Back does not pop this screen; it takes the same route as the Done button.
     */
    @Override public void onBackPressed() {
        orderFinish();
    }

    @OnClick(R.id.right_tv) void orderFinish() {
        startActivity(HomeActivity.class);
        EventBus.getDefault().postSticky(new IndexEvent(2));
    }
}
