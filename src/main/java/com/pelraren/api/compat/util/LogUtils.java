/*
 * Static logging facade that forwards each call to GMLog.INSTANCE at the matching level; the
 * tag-less overloads use GMLog's one-argument methods. Format overloads build the message with
 * String.format before forwarding, and Object overloads use String.valueOf. aTag logs at info
 * level and json logs at debug. sLogSwitch and the Config flags are only stored here: no method in
 * this class reads them, so changing them does not alter what is forwarded.
 */
package com.pelraren.api.compat.util;

import com.pelraren.utils.common.GMLog;

public final class LogUtils {

    // 日志开关
    public static boolean sLogSwitch = true;

    /**
     * One shared Config instance; getConfig hands it out and callers change its public fields
     * directly.
     */
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(final String msg) {
        GMLog.INSTANCE.d(msg);
    }

    public static void d(final String tag, final String msg) {
        GMLog.INSTANCE.d(tag, msg);
    }

    public static void d(final String tag, final Object msg) {
        GMLog.INSTANCE.d(tag, String.valueOf(msg));
    }

    /**
     * 打印调试信息
     */
    public static void dTag(final String msg) {
        GMLog.INSTANCE.d(msg);
    }

    /**
     * 打印调试信息
     */
    public static void dTag(final String tag, final String msg) {
        GMLog.INSTANCE.d(tag, msg);
    }

    /**
     * 打印调试信息
     */
    public static void dTag(final String tag, final String format, final Object... args) {
        // A mismatch between format and args throws IllegalFormatException before anything is
        // logged; e.g. ("T", "%d items", 3) logs "3 items".
        final String msg = String.format(format, args);
        GMLog.INSTANCE.d(tag, msg);
    }

    public static void e(final String msg) {
        GMLog.INSTANCE.e(msg);
    }

    public static void e(final String tag, final String msg) {
        GMLog.INSTANCE.e(tag, msg);
    }

    public static void eTag(final String msg) {
        GMLog.INSTANCE.e(msg);
    }


    public static void eTag(final String tag, final String msg) {
        GMLog.INSTANCE.e(tag, msg);
    }

    public static void eTag(final String tag, final String format, final Object... args) {
        GMLog.INSTANCE.e(tag, String.format(format, args));
    }

    public static void i(final String msg) {
        GMLog.INSTANCE.i(msg);
    }

    public static void i(final String tag, final String msg) {
        GMLog.INSTANCE.i(tag, msg);
    }

    public static void v(final String msg) {
        GMLog.INSTANCE.v(msg);
    }

    public static void v(final String tag, final String msg) {
        GMLog.INSTANCE.v(tag, msg);
    }

    public static void v(final String tag, final String... msgs) {
        // Messages are joined with single spaces, so ("T", "a", "b") logs "a b", and a null
        // element appears as "null".
        GMLog.INSTANCE.v(tag, String.join(" ", msgs));
    }

    public static void w(final String msg) {
        GMLog.INSTANCE.w(msg);
    }

    public static void w(final String tag, final String msg) {
        GMLog.INSTANCE.w(tag, msg);
    }

    public static void aTag(final String tag, final String msg) {
        GMLog.INSTANCE.i(tag, msg);
    }

    public static void aTag(final String tag, final String format, final Object... args) {
        GMLog.INSTANCE.i(tag, String.format(format, args));
    }

    public static void json(final String tag, final Object json) {
        // No pretty-printing: the value is logged as String.valueOf gives it, so null becomes
        // "null".
        GMLog.INSTANCE.d(tag, String.valueOf(json));
    }

    public static final class Config
    {
        public boolean isLog2FileSwitch = false;
        public boolean isLogSwitch = true;
    }

}
