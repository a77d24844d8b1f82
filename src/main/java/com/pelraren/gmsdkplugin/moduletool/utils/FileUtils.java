package com.pelraren.gmsdkplugin.moduletool.utils;

import java.text.DecimalFormat;

/** File sizes as the local source pages show them. */
public class FileUtils {
    /** A length in bytes as B, KB, MB or GB with up to two decimals. */
    public static String formatFileSize(long length) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (length <= 0) return "0B";
        if (length < 1024) return length + "B";
        if (length < 1024 * 1024) return df.format(length / 1024d) + "KB";
        if (length < 1024L * 1024 * 1024) return df.format(length / (1024d * 1024)) + "MB";
        return df.format(length / (1024d * 1024 * 1024)) + "GB";
    }
}
