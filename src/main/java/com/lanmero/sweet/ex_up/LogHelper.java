/*
 * Static wrappers over android.util.Log that turn a null message into an empty string and write
 * only while a global switch is on.
 */
package com.lanmero.sweet.ex_up;

import android.util.Log;

/**
 * Log打印
 */
public class LogHelper {

    /**
     * Off by default, so each of these methods returns -1 without logging until some code sets
     * this to true.
     */
    public static boolean enableDefaultLog = false;
    private final static int RETURN_NOLOG = -1;

    public static int i(String tag, String msg) {
        // Null is replaced so the platform call always receives a string.
        msg = (null == msg) ? "" : msg;

        if (enableDefaultLog) {
            return Log.i(tag, msg);
        }
        return RETURN_NOLOG;
    }

    public static int d(String tag, String msg) {
        msg = (null == msg) ? "" : msg;

        if (enableDefaultLog) {
            return Log.d(tag, msg);
        }
        return RETURN_NOLOG;
    }

    public static int e(String tag, String msg) {
        msg = (null == msg) ? "" : msg;

        if (enableDefaultLog) {
            return Log.e(tag, msg);
        }
        return RETURN_NOLOG;
    }

    public static int w(String tag, String msg) {
        msg = (null == msg) ? "" : msg;

        if (enableDefaultLog) {
            return Log.w(tag, msg);
        }
        return RETURN_NOLOG;
    }

}
