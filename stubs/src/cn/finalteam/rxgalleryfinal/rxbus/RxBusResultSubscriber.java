// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): receives the pick result; exceptions thrown by onEvent are logged.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultSubscriber<T> {

    /** Hands one result to onEvent. */
    public final void onNext(T event) {
        try {
            onEvent(event);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "result handling failed", e);
        }
    }

    protected abstract void onEvent(T event) throws Exception;
}
