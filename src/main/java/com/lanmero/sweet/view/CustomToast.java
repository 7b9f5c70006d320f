/*
 * Shows a short toast built from the ll_toast layout, with the toast's top edge placed at the
 * vertical middle of the display.
 */
package com.lanmero.sweet.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.sweet.R;

public class CustomToast {

	/**
	 * Reassigned on every call, so it refers to the label of the most recently shown toast.
	 */
	private static TextView mTextView;

	public static void showToast(Context context, String message) {

		View toastRoot = LayoutInflater.from(context).inflate(R.layout.ll_toast, null);
		mTextView = (TextView) toastRoot.findViewById(R.id.message);

		mTextView.setText(message);

		Toast toastStart = new Toast(context);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Half the display height, for example 960 for a 1920-pixel display; with TOP gravity this
		// is the offset from the top edge.
		int y = (int) (wm.getDefaultDisplay().getHeight() / 2);
		toastStart.setGravity(Gravity.TOP, 0, y);
		toastStart.setDuration(Toast.LENGTH_SHORT);
		toastStart.setView(toastRoot);
		toastStart.show();
	}

}
