/*
 * Turns possibly null wrapper values into primitives. Each wrapper type has a one-argument
 * overload that delegates to a two-argument one, which returns the caller's default for null and
 * the wrapped value otherwise.
 */
package com.pelraren.frame.base.utils;

public class SafeUnbox {

    /**
     * 解装箱int类型
     */
    public static int unbox(Integer i) {
        // The default is 0, so unbox((Integer) null) gives 0 and unbox(Integer.valueOf(7)) gives
        // 7.
        return unbox(i, 0);
    }

    /**
     * 解装箱Integer类型
     */
    public static int unbox(Integer i, int value) {
        // Only null yields the fallback; a non-null wrapper holding 0 still returns its own 0.
        if (i == null) {
            return value;
        }
        return i.intValue();
    }

    /**
     * 解装箱long类型
     */
    public static long unbox(Long i) {
        return unbox(i, 0L);
    }

    /**
     * 解装箱Long类型
     */
    public static long unbox(Long i, long value) {
        if (i == null) {
            return value;
        }
        return i.longValue();
    }

    /**
     * 解装箱short类型
     */
    public static short unbox(Short i) {
        // The cast is required: the int literal 0 alone matches no two-argument overload that
        // takes a Short.
        return unbox(i, (short) 0);
    }

    /**
     * 解装箱Short类型
     */
    public static short unbox(Short i, short value) {
        if (i == null) {
            return value;
        }
        return i.shortValue();
    }

    /**
     * 解装箱byte类型
     */
    public static byte unbox(Byte i) {
        // As with Short, the byte cast lets the call resolve to the Byte overload.
        return unbox(i, (byte) 0);
    }

    /**
     * 解装箱Byte类型
     */
    public static byte unbox(Byte i, byte value) {
        if (i == null) {
            return value;
        }
        return i.byteValue();
    }

    /**
     * 解装箱char类型
     */
    public static char unbox(Character c) {
        // '\0' is the char with code 0, used as the default for a null Character.
        return unbox(c, '\0');
    }

    /**
     * 解装箱Character类型
     */
    public static char unbox(Character c, char value) {
        if (c == null) {
            return value;
        }
        return c.charValue();
    }

    /**
     * 解装箱double类型
     */
    public static double unbox(Double d) {
        return unbox(d, 0.0d);
    }

    /**
     * 解装箱Double类型
     */
    public static double unbox(Double d, double value) {
        if (d == null) {
            return value;
        }
        return d.doubleValue();
    }

    /**
     * 解装箱float类型
     */
    public static float unbox(Float f) {
        return unbox(f, 0.0f);
    }

    /**
     * 解装箱Float类型
     */
    public static float unbox(Float f, float value) {
        if (f == null) {
            return value;
        }
        return f.floatValue();
    }

    /**
     * 解装箱boolean类型
     */
    public static boolean unbox(Boolean b) {
        // A null Boolean reads as false.
        return unbox(b, false);
    }

    /**
     * 解装箱Boolean类型
     */
    public static boolean unbox(Boolean b, boolean value) {
        if (b == null) {
            return value;
        }
        return b.booleanValue();
    }
}
