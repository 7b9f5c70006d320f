/*
 * Fluent share-builder contract: UmengWebInit.setUrl yields an UmengConfig, whose setters return
 * it for chaining until go() ends the chain.
 */
package com.lanmero.sweet.other_utils;

import android.graphics.Bitmap;

public interface UmengControl {
    public interface UmengWebInit {
        UmengConfig setUrl(String url);
    }

    public interface UmengConfig {
        UmengConfig setImage(Bitmap bitmap);

        UmengConfig setTitle(String title);

        UmengConfig setText(String text);

        void go();


    }
}
