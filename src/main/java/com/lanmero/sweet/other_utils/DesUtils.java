package com.lanmero.sweet.other_utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encoding of the third-party uid sent to the connect-login endpoints:
 * DES/ECB/PKCS5Padding with the app key, UTF-8 input, Base64 (no wrap) output.
 */
public class DesUtils {
    private static final String KEY = "lanmero.";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String data) {
        try {
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(UTF8)));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
