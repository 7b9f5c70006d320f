package com.lanmero.sweet.pay;

import com.alipay.sdk.app.PayTask;
import com.lanmero.sweet.activity.PaymentSwitchActivity;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.Map;

public class AlipayHelper {

	private String orderInfo;
	private PaymentSwitchActivity paymentActivity;

	/**
	 * orderInfo is the signed order string from the server's pay-sign reply.
	 */
	public AlipayHelper(String orderInfo, PaymentSwitchActivity paymentActivity) {
		this.orderInfo = orderInfo;
		this.paymentActivity = paymentActivity;
	}

	/**
	 * Runs the Alipay payment off the main thread and reports its resultStatus through the
	 * activity callback: 9000 paid, 8000 still processing, 6001 cancelled, anything else failed.
	 */
	public void pay() {
		if (AndroidUtils.isEmpty(orderInfo)) {
			paymentActivity.paymentCallback(0, "支付失败，请您重试！");
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> result = new PayTask(paymentActivity).payV2(orderInfo, true);
				final String resultStatus = result.get("resultStatus");
				paymentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if ("9000".equals(resultStatus)) {
							paymentActivity.paymentCallback(1, "订单支付成功！");
						} else if ("8000".equals(resultStatus)) {
							paymentActivity.paymentCallback(2, "支付结果确认中");
						} else if ("6001".equals(resultStatus)) {
							paymentActivity.paymentCallback(0, "用户取消了支付！");
						} else {
							paymentActivity.paymentCallback(0, "支付失败，请您重试！");
						}
					}
				});
			}
		}).start();
	}

}
