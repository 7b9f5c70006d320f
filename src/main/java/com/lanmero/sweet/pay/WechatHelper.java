package com.lanmero.sweet.pay;

import com.lanmero.sweet.activity.PaymentSwitchActivity;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatHelper {

	private String payData;
	private PaymentSwitchActivity paymentActivity;

	/**
	 * payData is the server's pay-sign reply: a JSON object with the WeChat pay parameters
	 * appid, partnerid, prepayid, package, noncestr, timestamp and sign.
	 */
	public WechatHelper(String payData, PaymentSwitchActivity paymentActivity) {
		this.payData = payData;
		this.paymentActivity = paymentActivity;
	}

	/**
	 * Hands the pay request to WeChat. Bad data, a missing WeChat app or a refused request is
	 * reported as a failure through the activity callback; the payment result itself comes back
	 * from WeChat.
	 */
	public void pay() {
		if (AndroidUtils.isEmpty(payData)) {
			paymentActivity.paymentCallback(0, "支付失败，请您重试！");
			return;
		}
		PayReq req = new PayReq();
		try {
			JSONObject json = new JSONObject(payData);
			req.appId = json.getString("appid");
			req.partnerId = json.getString("partnerid");
			req.prepayId = json.getString("prepayid");
			req.packageValue = json.getString("package");
			req.nonceStr = json.getString("noncestr");
			req.timeStamp = json.getString("timestamp");
			req.sign = json.getString("sign");
		} catch (JSONException e) {
			paymentActivity.paymentCallback(0, "支付失败，请您重试！");
			return;
		}
		IWXAPI api = WXAPIFactory.createWXAPI(paymentActivity, req.appId);
		api.registerApp(req.appId);
		if (!api.isWXAppInstalled()) {
			paymentActivity.paymentCallback(0, "您还没有安装微信，请安装后再支付！");
			return;
		}
		if (!api.sendReq(req)) {
			paymentActivity.paymentCallback(0, "支付失败，请您重试！");
		}
	}

}
