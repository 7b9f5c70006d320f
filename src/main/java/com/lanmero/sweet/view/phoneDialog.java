package com.lanmero.sweet.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanmero.sweet.R;

/**
 * Phone consultation dialog: the call button opens the phone's dialer (no call is placed without
 * the user), cancel closes the dialog.
 */
public class phoneDialog extends Dialog {

    public phoneDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Builds the dialog without showing it, so the caller can place its window first.
         */
        public phoneDialog create() {
            final phoneDialog dialog = new phoneDialog(context, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_phone);
            dialog.findViewById(R.id.dialog_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
                    context.startActivity(intent);
                }
            });
            dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
