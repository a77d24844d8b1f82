package com.pelraren.gmzhushou.utils;

/**
 * Text helpers of the older app.
 */
public class StringUtils {

    /** True for null, "" and text of blanks only (a cached JSON that was never written). */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
