/*
 * Builds a web-link share step by step and then opens the share board. init returns the first
 * step, and setUrl creates the UMWeb that every later setter and go work on, so it must be called
 * before them. Calling setUrl again starts a new link without the earlier image, title or text. go
 * shows the board and reports success, failure or cancel only as a toast.
 */
package com.lanmero.sweet.other_utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link through the umeng share board (WeChat, WeChat Moments, Weibo, QQ).
 */
public class UmengShare implements UmengControl.UmengWebInit, UmengControl.UmengConfig {
    private final Activity activity;
    private UMWeb web;

    private UmengShare(Activity activity) {
        this.activity = activity;
    }

    public static UmengControl.UmengWebInit init(Activity activity) {
        return new UmengShare(activity);
    }

    @Override
    public UmengControl.UmengConfig setUrl(String url) {
        web = new UMWeb(url);
        return this;
    }

    @Override
    public UmengControl.UmengConfig setImage(Bitmap bitmap) {
        // A null bitmap leaves the link without a thumbnail instead of failing.
        if (bitmap != null) {
            web.setThumb(new UMImage(activity, bitmap));
        }
        return this;
    }

    @Override
    public UmengControl.UmengConfig setTitle(String title) {
        web.setTitle(title);
        return this;
    }

    @Override
    public UmengControl.UmengConfig setText(String text) {
        web.setDescription(text);
        return this;
    }

    @Override
    public void go() {
        // A new ShareAction is built on each call, so go can open the board again for the same
        // link.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        AndroidUtils.show("分享成功！");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        AndroidUtils.show("分享失败！");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        AndroidUtils.show("分享已取消");
                    }
                })
                .open();
    }
}
