/*
 * Stores strings as UTF-8 bytes and other values through Java serialization, one file per key in
 * an ACache folder under the context's cache directory. get makes a new instance on every call
 * that holds nothing but that folder, so instances share data only through the files. A key must
 * be read back the way it was written: a string stored by put(String, String) has no serialization
 * header, so getAsObject on it fails and gives null.
 */
package com.lanmero.sweet.other_utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small file cache under the app's cache dir: one file per key, kept until overwritten.
 * Failed reads give null; failed writes are only logged.
 */
public class ACache {
    private static final String TAG = "ACache";
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * A String value picks this overload over the Serializable one, because it is the more
     * specific match.
     */
    public void put(String key, String value) {
        try {
            write(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "put " + key, e);
        }
    }

    public void put(String key, Serializable value) {
        File file = file(key);
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "put " + key, e);
            // Removes a partly written file so a later getAsObject does not find half an object.
            file.delete();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                // read may return fewer bytes than asked, so the loop keeps filling the buffer
                // sized to the file; if the file ends early, only the n bytes read are decoded.
                byte[] data = new byte[(int) file.length()];
                int n = 0;
                while (n < data.length) {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0) break;
                    n += r;
                }
                return new String(data, 0, n, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "getAsString " + key, e);
            return null;
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream fin = new FileInputStream(file);
            try {
                ObjectInputStream in = new ObjectInputStream(fin);
                return in.readObject();
            } finally {
                fin.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            Log.e(TAG, "getAsObject " + key, e);
            return null;
        }
    }

    private void write(String key, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file(key));
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /** The key, URL-encoded, is the file name. */
    private File file(String key) {
        // Runs on every lookup, so writes still work after the cache folder has been removed.
        dir.mkdirs();
        try {
            // Encoding escapes path characters (key a/b becomes file a%2Fb), so every key stays a
            // single file directly inside dir.
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
