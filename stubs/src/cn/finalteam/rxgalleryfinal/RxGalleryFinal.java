// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): single-image pick through the system picker, or from paths a test hands in; no cropping, the crop path is the picked file.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Builder for one gallery request. openGallery() first takes the paths handed in with
 * {@link #supplyPicks(String...)}; without them it opens the system image picker through
 * {@link MediaActivity}, which copies the picked image (shrunk to the crop size limit) into the
 * app cache. A closed picker reports nothing.
 */
public class RxGalleryFinal {

    /** Paths handed in by a test, used by the next openGallery(). */
    private static String[] supplied;
    /** The request waiting for the system picker. */
    private static RxGalleryFinal pending;

    private final Context context;
    private Bitmap.Config imageConfig = Bitmap.Config.ARGB_8888;
    private int maxWidth;
    private int maxHeight;
    private boolean crop;
    private RxBusResultSubscriber<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Hands in the files the next openGallery() picks; a single pick takes the first one. */
    public static void supplyPicks(String... paths) {
        supplied = paths;
    }

    /** Bitmap config used when the picked image is decoded. */
    public RxGalleryFinal imageConfig(Bitmap.Config config) {
        this.imageConfig = config;
        return this;
    }

    /** Largest size of the resulting image; bigger picks are shrunk to fit. */
    public RxGalleryFinal cropMaxResultSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }

    /** Picks images (the only media type here). */
    public RxGalleryFinal image() {
        return this;
    }

    /** Picks a single image (the only mode here). */
    public RxGalleryFinal radio() {
        return this;
    }

    /** Asks for a crop step: the result then carries the crop size limit. */
    public RxGalleryFinal crop() {
        this.crop = true;
        return this;
    }

    /** The system picker offers no camera entry of its own; nothing to hide. */
    public RxGalleryFinal hideCamera() {
        return this;
    }

    /** No crop frame is shown, so free-style cropping has nothing to change. */
    public RxGalleryFinal cropFreeStyleCropEnabled(boolean enabled) {
        return this;
    }

    /** The picker shows no thumbnails of its own, so the loader is not used. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    /** Sets the receiver of the result, replacing the previous one. */
    public RxGalleryFinal subscribe(RxBusResultSubscriber<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        String[] picks = supplied;
        supplied = null;
        if (picks != null) {
            if (picks.length > 0) deliver(picks[0]);
            return;
        }
        pending = this;
        Intent intent = new Intent(context, MediaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static boolean hasPending() {
        return pending != null;
    }

    /** The request the system picker works for, or null. Cleared on read. */
    static RxGalleryFinal takePending() {
        RxGalleryFinal request = pending;
        pending = null;
        return request;
    }

    Bitmap.Config getImageConfig() {
        return imageConfig;
    }

    /** Size limit for the picked image, 0 for none; set only when crop() was asked for. */
    int getMaxWidth() {
        return crop ? maxWidth : 0;
    }

    int getMaxHeight() {
        return crop ? maxHeight : 0;
    }

    /** Reports the picked file (null when it could not be read) to the subscriber. */
    void deliver(String path) {
        if (subscriber == null) return;
        subscriber.onNext(path == null ? null : new ImageRadioResultEvent(new ImageCropBean(path)));
    }
}
