package com.pelraren.frame.base.utils

import java.util.Locale

/**
 * File helpers of the frame.
 */
object FileUtils {
    /** A byte length as text, in the largest unit that keeps it at 1 or more: "512B", "1.2KB", "3.5MB", "1.1GB". */
    @JvmStatic
    fun formatFileLength(length: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var size = length.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "${length}B" else String.format(Locale.US, "%.1f%s", size, units[unit])
    }
}
