package com.lanmero.sweet.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanmero.sweet.R;

/**
 * Rules of the medical channel (hospital registration) service, closed with its button or the
 * back key.
 */
public class MedicalDialog extends Dialog {

    public MedicalDialog(Context context, int theme) {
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
        public MedicalDialog create() {
            final MedicalDialog dialog = new MedicalDialog(context, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_medical);
            dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
