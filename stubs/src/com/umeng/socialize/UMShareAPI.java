// Stand-in for the umeng social SDK (com.umeng.socialize): third-party sign-in that finds no account unless a test has handed one in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** Action code reported with a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Accounts handed in by tests, each used by the next sign-in on its platform. */
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Hands in the user info (uid, screen_name, profile_image_url ...) the next sign-in on this
     * platform reports; null takes a handed-in account back.
     */
    public static synchronized void handInAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, new HashMap<>(data));
        }
    }

    /**
     * Signs in on the platform and reports its user info: onComplete with a handed-in account,
     * otherwise onError, since no platform app answers.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = accounts.remove(platform);
        }
        if (listener == null) return;
        listener.onStart(platform);
        if (data != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no " + platform + " account"));
        }
    }

    /** Sign-in answers come synchronously, so there is nothing to complete here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
