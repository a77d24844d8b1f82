/*
 * Reports a click as fast when it comes under 500 ms after the previous call; the time is shared
 * app-wide, and every call resets it.
 */
package com.pelraren.frame.base.imagebrowserlibrary.utils;

public class FastClickUtils {
    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean fast = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return fast;
    }
}
