package com.lanmero.sweet.other_utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RgexUtils {
    /** First capture group of the first match of rgex in soap, or "" when nothing matches. */
    public static String getSubUtilSimple(String soap, String rgex) {
        Matcher matcher = Pattern.compile(rgex).matcher(soap);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
}
