package com.pelraren.frame.base.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 对字符串格式化
 */

public class StringFormatUtil {
    /**
     * 将时间转换为String
     *
     * @param time   时间
     * @param format 格式
     * @return 时间String
     */
    private static String formatTime(long time, String format) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; uses the device's
        // default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = new Date(time);
        return dateFormat.format(date);
    }

    /**
     * 将时间转换为String, 格式为 yyyy-MM-dd HH:mm:ss
     * @param time 时间
     * @return 时间String
     */
    public static String formatTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 转换文件大小,返回需要单位的大小
     *
     * @param size 文件字节数
     * @return 单位大小的String
     */
    public static String formatSize(long size) {
        // Binary units: 1536 bytes gives kb 1.5, shown as "1.5KB".
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        double tb = gb / 1024.0;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // 转换TB
        if (tb > 1) {
            return decimalFormat.format(tb).concat("TB");
        }
        // 转换GB
        if (gb > 1) {
            return decimalFormat.format(gb).concat("GB");
        }
        // 转换MB
        if (mb > 1) {
            return decimalFormat.format(mb).concat("MB");
        }
        // 转换KB
        if (kb > 1) {
            return decimalFormat.format(kb).concat("KB");
        }
        // Plain bytes still get one decimal place, e.g. 512 becomes "512.0B".
        return decimalFormat.format(size).concat("B");
    }

    /**
     * 将获得的字节数转换成K,M,G为单位的字符串
     *
     * @param speed 速度
     * @return 格式后的速度String
     */
    public static String formatSpeed(long speed) {
        return formatSize(speed) + "/s";
    }

}
