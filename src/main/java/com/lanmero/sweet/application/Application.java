package com.lanmero.sweet.application;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lanmero.sweet.model.Member;
import com.lanmero.sweet.service.PushActionService;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide state: the application context, the screen size, the signed-in member and the
 * hand-off store that screens use to pass values to the next screen.
 */
public class Application extends android.app.Application {

    private static Application instance;

    /**
     * Values put by one screen for the next one to read.
     */
    private static final Map<String, Object> store = new HashMap<>();

    /**
     * The signed-in member, or null when nobody is logged in.
     */
    public static Member userMember;

    /**
     * Set to false by LoadActivity when the server cannot be reached.
     */
    public static boolean is_NetOpen = true;

    /**
     * When true, LoadActivity opens the splash ad (AdActivity) before HomeActivity.
     */
    public static boolean AD_ENABLE = true;

    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
        PushAgent.getInstance(this).setPushIntentServiceClass(PushActionService.class);
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static void put(String key, Object value) {
        store.put(key, value);
    }

    /**
     * Returns the value put under key, or null. With remove true the value is taken out, so the
     * next read gets null. The caller's type is taken on trust, as a cast would be.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, boolean remove) {
        return (T) (remove ? store.remove(key) : store.get(key));
    }

    /**
     * Measures the files under dir and puts the size as text (e.g. "1.25MB") under "cacheSize"
     * for the settings screen. A missing dir counts as empty.
     */
    public static String getCacheSize(File dir) {
        String size = formatSize(sizeOf(dir));
        put("cacheSize", size);
        return size;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
