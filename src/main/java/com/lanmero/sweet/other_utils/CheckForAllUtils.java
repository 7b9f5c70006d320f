package com.lanmero.sweet.other_utils;

import java.util.regex.Pattern;

/**
 * Form input checks.
 */
public class CheckForAllUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Display length: a Chinese character counts 2, any other character 1; null is 0. */
    public static int length(String s) {
        if (s == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            len += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return len;
    }

    /**
     * True when the name is NOT acceptable (the caller shows its error on true): empty, or a
     * length (see length) not between 3 and 13, so two Chinese characters pass.
     */
    public static boolean isUsername(String name) {
        if (!isNotNull2(name)) {
            return true;
        }
        int len = length(name.trim());
        return len <= 2 || len >= 14;
    }

    /** True when s has text other than blanks. */
    public static boolean isNotNull2(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** Mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }
}
