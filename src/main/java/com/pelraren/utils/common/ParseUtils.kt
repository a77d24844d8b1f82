/*
 * Extension functions that parse a nullable string into an Int or a color Int. They return the
 * caller's default when the string is null or parsing throws.
 */
package com.pelraren.utils.common

import android.graphics.Color

/**
 * 安全的转换, 不会崩
 */
object ParseUtils {

    fun String?.toIntSafety(defaultInt: Int = 0): Int {
        return if (this != null) {
            try {
                // For example, "12a" throws NumberFormatException here and yields defaultInt.
                this.toInt()
            } catch (e: Throwable) {
                defaultInt
            }
        } else {
            defaultInt
        }
    }

    fun String?.toColorSafety(defaultColor: Int): Int {
        return if (this != null) {
            try {
                Color.parseColor(this)
            } catch (e: Throwable) {
                defaultColor
            }
        } else {
            defaultColor
        }
    }
}
