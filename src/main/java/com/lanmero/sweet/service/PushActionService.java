/*
 * Shows each received Umeng push message as a long toast, parsing the "body" intent extra as JSON
 * into a UMessage.
 */
package com.lanmero.sweet.service;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushActionService extends UmengMessageService {

	@Override
	public void onMessage(Context context, Intent intent) {

		String message = intent.getStringExtra("body");
		try {
			UMessage msg = new UMessage(new JSONObject(message));
			// Messages with the custom display type show their custom payload; all others show
			// their text.
			Toast.makeText(context, UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type) ? msg.custom : msg.text, Toast.LENGTH_LONG).show();

		} catch (JSONException e) {
			// Malformed JSON is only logged, so no toast is shown for that message.
			e.printStackTrace();
		}
	}
}
