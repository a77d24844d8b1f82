/*
 * Formats dates with SimpleDateFormat in the default locale, using a fixed pattern unless the
 * caller passes one.
 */
package com.pelraren.api.compat.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The date as "yyyy-MM-dd HH:mm:ss". */
    public static String date2String(Date date) {
        return date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String date2String(Date date, String pattern) {
        // A new formatter is made on every call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
