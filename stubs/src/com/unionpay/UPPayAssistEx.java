// Stand-in for the UnionPay SDK (com.unionpay): starts a payment screen that takes no payment and answers pay_result "fail" to the calling activity.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /** Request code of the payment screen; its answer arrives in the caller's onActivityResult. */
    private static final int REQUEST_PAY = 10;

    /**
     * Opens the payment screen for the trade number tn. The answer comes back through
     * onActivityResult with the extra "pay_result"; nothing is ever paid, so it is "fail".
     * Returns 0 when the screen was started, -1 when context is not an Activity.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) return -1;
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_PAY);
        return 0;
    }
}
