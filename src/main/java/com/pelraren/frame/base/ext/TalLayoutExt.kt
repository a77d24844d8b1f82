/*
 * Sets a TabLayout's selected-tab indicator color through the public setter, or, with updateView
 * false, writes the private field reflectively and falls back to the setter on any exception.
 */
package com.pelraren.frame.base.ext

import com.google.android.material.tabs.TabLayout

fun TabLayout.setIndicatorColor(color: Int, updateView: Boolean = true) {
    if (updateView) {
        setSelectedTabIndicatorColor(color)
    } else {
        try {
            val field = this.javaClass.getDeclaredField("tabSelectedIndicatorColor")
                .apply { isAccessible = true }
            field[this] = color
        } catch (e: Exception) {
            setSelectedTabIndicatorColor(color)
        }
    }
}
