/*
 * Turns JSON text into model objects with one shared Gson, and reads JSON files from the app's
 * assets.
 */
package com.lanmero.sweet.net_utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    /**
     * Throws JsonSyntaxException on malformed text; null input gives null.
     */
    public static <T> T parseJson(String json, Class<T> tClass) {
        return GSON.fromJson(json, tClass);
    }

    /**
     * Reads an asset file as UTF-8 text. If reading fails, what was read so far is returned.
     */
    public String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, and each pass copies only the n bytes just
            // read.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Decodes all collected bytes at once, so multi-byte characters split across buffer reads
        // stay whole.
        try {
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
