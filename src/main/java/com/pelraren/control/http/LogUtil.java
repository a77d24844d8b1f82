/*
 * Writes log messages through android.util.Log, cutting any message longer than LOG_MAXLENGTH
 * characters into consecutive pieces, each logged under the tag followed by the piece index. Each
 * one-argument method forwards to its two-argument form with the tag "LogUtil", and nothing is
 * written while isPrintLog is false. The five levels run the same splitting loop and differ only
 * in which Log method receives the pieces.
 */
package com.pelraren.control.http;

import android.util.Log;

public class LogUtil {

    /**
     * Piece size: a 4500-character message is written as characters 0–2000, 2000–4000 and
     * 4000–4500 under tag0, tag1 and tag2.
     */
    private static int LOG_MAXLENGTH = 2000;
    //输出 http 等LogMsg; false 不输出；  true 输出
    // 是否需要打印bug，可以在application的onCreate函数里面初始化
    public static boolean isPrintLog;

    public static void v(String msg) {
        v("LogUtil", msg);
    }


    public static void v(String tag, String msg) {

        if (isPrintLog) {//输出http msg

            // A null msg throws NullPointerException here.
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // At most 100 pieces are written, so text past the first 200,000 characters does not
            // reach the log.
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    String logContent = msg.substring(start, end);
                    // Appending the index keeps the pieces of one message distinguishable and
                    // ordered, e.g. "LogUtil0", "LogUtil1".
                    Log.v(tag + i, logContent);
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    // Last piece: because the test above is a strict greater-than, a message of
                    // exactly 2000 characters lands here as one piece, and an empty message logs
                    // one empty entry under tag0.
                    Log.v(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }


    public static void d(String msg) {
        d("LogUtil", msg);
    }

    public static void d(String tag, String msg) {

        // Same splitting as v, sent at debug level.
        if (isPrintLog) {//输出http msg

            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    String logContent = msg.substring(start, end);
                    Log.d(tag + i, logContent);
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }


    public static void i(String msg) {
        i("LogUtil", msg);
    }

    public static void i(String tag, String msg) {

        // Same splitting as v, sent at info level.
        if (isPrintLog) {//输出http msg

            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    String logContent = msg.substring(start, end);
                    Log.i(tag + i, logContent);
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.i(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }


    public static void w(String msg) {
        w("LogUtil", msg);
    }

    public static void w(String tag, String msg) {

        // Same splitting as v, sent at warning level.
        if (isPrintLog) {//输出http msg

            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    String logContent = msg.substring(start, end);
                    Log.w(tag + i, logContent);
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.w(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }


    public static void e(String msg) {
        e("LogUtil", msg);
    }

    public static void e(String tag, String msg) {

        // Same splitting as v, sent at error level.
        if (isPrintLog) {//输出http msg

            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    String logContent = msg.substring(start, end);
                    Log.e(tag + i, logContent);
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(tag + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }


}
