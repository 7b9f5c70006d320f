/*
 * Hands a transaction number to the UnionPay SDK, or reports failure to the hosting payment
 * activity when the number is empty.
 */
package com.lanmero.sweet.pay;

import com.unionpay.UPPayAssistEx;
import com.lanmero.sweet.activity.PaymentSwitchActivity;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.other_utils.AndroidUtils;

public class UnionpayHelper {

	private static final String SERVER_MODE = "00";
	private Order order;
	private PaymentSwitchActivity paymentActivity;

	public UnionpayHelper(PaymentSwitchActivity paymentActivity) {
		this.paymentActivity = paymentActivity;
	}

	public void pay(String tn) {

		// An empty tn skips the SDK entirely and sends a retry message through the activity's
		// callback instead.
		if (AndroidUtils.isEmpty(tn)) {
			paymentActivity.paymentCallback(0,
					"支付失败，请您重试！");

		} else {
			UPPayAssistEx.startPay(paymentActivity, null, null, tn, SERVER_MODE);

		}
	}

}
