/*
 * Converts between epoch timestamps, Date objects and formatted strings with SimpleDateFormat,
 * using yyyy-MM-dd when no pattern is given. The Long overload scales second-based stamps to
 * milliseconds and delegates to the Date overload. Formatting or parsing failures are printed and
 * give "" or 0 instead of throwing.
 */
package com.lanmero.sweet.other_utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String toString(Long time, String Format) {
        // Zero or negative stamps produce an empty string.
        if (time > 0) {
            // 10位时间戳为秒，转换为毫秒
            if (time.toString().length() == 10) {
                time = 1000 * time;
            }
            Date date = new Date(time);
            return toString(date, Format);

        } else {
            return "";
        }
    }

    public static String toString(Date date, String format) {
        String DateString = "";
        if (date == null) {
            DateString = "";
        } else {
            if (format == null) {
                format = "yyyy-MM-dd";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);

            try {
                DateString = sdf.format(date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return DateString;
    }

    /**
     * Returns milliseconds since the epoch; a null string or text the pattern cannot parse gives
     * 0.
     */
    public static Long toLong(String Date, String Format) {
        Long DateLong = 0L;
        if (Date == null) {
            DateLong = 0L;
        } else {
            if (Format == null) {
                Format = "yyyy-MM-dd";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(Format);

            try {
                DateLong = sdf.parse(Date).getTime();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return DateLong;
    }
}
