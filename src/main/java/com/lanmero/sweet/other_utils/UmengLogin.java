/*
 * Fetches a user's profile from a third-party platform through the umeng SDK and passes the
 * returned map to the caller. Only a completed request reaches the listener; on error or cancel
 * the user sees a toast and the listener is never called.
 */
package com.lanmero.sweet.other_utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in through the umeng social SDK. The caller's activity must forward
 * onActivityResult to UMShareAPI.
 */
public class UmengLogin {

    public interface ConnectListener {
        /** The platform's user info (uid, screen_name, profile_image_url ...). */
        void success(Map<String, String> data);
    }

    public static void login(Activity activity, SHARE_MEDIA platform, final ConnectListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                // The map is handed on exactly as the SDK returned it, without checks.
                listener.success(data);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                AndroidUtils.show("授权失败！");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                AndroidUtils.show("授权已取消");
            }
        });
    }
}
