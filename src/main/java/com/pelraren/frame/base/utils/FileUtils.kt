/*
 * Formats byte counts for display.
 */
package com.pelraren.frame.base.utils

import java.util.Locale

/**
 * File helpers of the frame.
 */
object FileUtils {
    @JvmStatic
    fun formatFileLength(length: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var size = length.toDouble()
        var unit = 0
        // Divides by 1024 until the size is under 1024 or the unit is GB: 1536 gives "1.5KB", and
        // 500 stays "500B".
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "${length}B" else String.format(Locale.US, "%.1f%s", size, units[unit])
    }
}
