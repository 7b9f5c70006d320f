package com.lanmero.sweet.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * On a phone a receiver registered by an activity gets that activity as its onReceive context
 * (the register screens close themselves with ((Activity) context).finish()); Robolectric hands
 * it the sender's context instead. Here a receiver declared inside an activity, as those are,
 * gets its activity.
 */
@Implements(BroadcastReceiver.class)
public class ReceiverContextShadow extends ShadowBroadcastReceiver {
    @RealObject
    private BroadcastReceiver real;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        try {
            Field outer = real.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            if (outer.get(real) instanceof Activity) context = (Context) outer.get(real);
        } catch (ReflectiveOperationException notInAnActivity) {
            // keep the sender's context
        }
        super.onReceive(context, intent, abort);
    }
}
