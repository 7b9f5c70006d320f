package com.lanmero.sweet.view.Picker.listener;

import android.view.View;

/**
 * Called once with the inflated custom layout of a picker, so the caller can wire its own
 * buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
