package com.lanmero.sweet.other_utils;

import android.content.Context;
import android.content.res.Resources;

import com.lanmero.sweet.application.Application;

/**
 * App-context helpers for code that has no Context of its own.
 */
public class UIUtils {
    public static Context getContext() {
        return Application.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int dip2px(int dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
