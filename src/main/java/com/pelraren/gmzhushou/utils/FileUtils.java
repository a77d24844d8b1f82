package com.pelraren.gmzhushou.utils;

import java.text.DecimalFormat;

/**
 * File helpers of the older app's lists.
 */
public class FileUtils {
	/** A size in bytes as the lists show it: "512B", "1.50KB", "3.25MB", "1.02GB". */
	public static String formatFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}
}
