/*
 * Builds two radio groups from the handed-over PayShipBean, with one button per payment method and
 * one per shipping time. Each button gets id index + 1, so a checked id minus 1 gives back the
 * list index. The current payment is checked by matching method id, and the shipping time by its
 * stored index. 确定 needs a payment, while the shipping time falls back to the first one.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.PaySecectEvent;
import com.lanmero.sweet.model.PayShipBean;
import com.lanmero.sweet.model.Payment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付配送 of the checkout: the payment methods and shipping times of the PayShipBean put under
 * "PayShipData", with its current choices checked. 确定 hands the choice back to
 * ConfirmOrderActivity as a sticky PaySecectEvent.
 */
public class PayShipActivity extends BaseActivity {
    private RadioGroup payRg;
    private RadioGroup shipRg;
    /**
     * Kept from initData for the click handler, which maps the checked id back to these entries.
     */
    private List<Payment.PaymentMethodVo> paymentList;
    private String[] shippingTimeArray;

    @Override
    protected int getLay() {
        return R.layout.activity_pay_ship;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back_iv).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_tv)).setText("支付配送");
        payRg = (RadioGroup) findViewById(R.id.pay_rg);
        shipRg = (RadioGroup) findViewById(R.id.ship_rg);
    }

    @Override
    protected void initData() {
        // Read without taking it, so a screen made again (after a rotation) finds it too.
        PayShipBean bean = (PayShipBean) Application.get("PayShipData", false);
        paymentList = bean.getPaymentList();
        shippingTimeArray = bean.getShippingTimeArray();
        // Button ids are the list index + 1.
        for (int i = 0; i < paymentList.size(); i++) {
            addButton(payRg, i, paymentList.get(i).getMethod_name());
            // Compared by method id, so an equal method held in a different object still counts as
            // selected.
            if (bean.getSelectPay() != null && bean.getSelectPay().getMethod_id() == paymentList.get(i).getMethod_id()) {
                payRg.check(i + 1);
            }
        }
        for (int i = 0; i < shippingTimeArray.length; i++) {
            addButton(shipRg, i, shippingTimeArray[i]);
        }
        // For example, shiptime 2 checks the third button, following the same index + 1 rule.
        shipRg.check(bean.getShiptime() + 1);
    }

    private void addButton(RadioGroup group, int index, String text) {
        RadioButton rb = new RadioButton(this);
        rb.setId(index + 1);
        rb.setText(text);
        group.addView(rb);
    }

    @Override
    protected void initOper() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        findViewById(R.id.pay_ship_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked group gives -1, which becomes -2 here, so any value below 0 means
                // nothing is picked.
                int pay = payRg.getCheckedRadioButtonId() - 1;
                int ship = shipRg.getCheckedRadioButtonId() - 1;
                if (pay < 0) {
                    toastL("请选择支付方式！");
                    return;
                }
                if (ship < 0) {
                    // With no shipping time checked, the first one, index 0, is used.
                    ship = 0;
                }
                // Both the time text and its index go into the event.
                EventBus.getDefault().postSticky(
                        new PaySecectEvent(paymentList.get(pay), shippingTimeArray[ship], ship, null));
                popActivity();
            }
        });
    }
}
