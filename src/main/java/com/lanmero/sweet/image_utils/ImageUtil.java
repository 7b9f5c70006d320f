/*
 * Wraps a blocking download and decode in an RxJava Observable. Nothing runs until subscription,
 * and the work runs on the subscribing thread unless the caller moves it with subscribeOn. Any
 * exception, including network failures from openStream, reaches the subscriber through onError.
 */
package com.lanmero.sweet.image_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;

public class ImageUtil {

    /**
     * Downloads and decodes the image at url when subscribed. A failed download or an
     * undecodable image ends in onError.
     */
    public static Observable<Bitmap> urlToBitmap(final String url) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                InputStream in = new URL(url).openStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it cannot decode. Throwing here makes
                    // that case an error instead of a null emission.
                    if (bitmap == null) {
                        throw new IOException("Cannot decode image: " + url);
                    }
                    return bitmap;
                } finally {
                    // Runs after both a successful decode and the thrown decode error, so the
                    // connection stream is always closed.
                    in.close();
                }
            }
        });
    }
}
