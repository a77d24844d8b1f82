/*
 * Resolves resources through App.instance so callers need no Context. The Context overload of
 * getIntDimen falls back to the given context when that lookup throws.
 */
package com.pelraren.frame.base.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.pelraren.frame.base.application.App

object ResourceUtil {
    @JvmStatic
    fun getIntDimen(id: Int): Int {
        // getDimensionPixelSize rounds to whole pixels, while getFloatDimen returns the unrounded
        // value.
        return App.instance.resources.getDimensionPixelSize(id)
    }

    @JvmStatic
    fun getFloatDimen(id: Int): Float {
        return App.instance.resources.getDimension(id)
    }


    @JvmStatic
    fun getString(id: Int): String {
        return App.instance.resources.getString(id)
    }

    @JvmStatic
    fun getColor(id: Int): Int {
        return ContextCompat.getColor(App.instance, id)
    }

    @JvmStatic
    fun getIntDimen(id: Int, context: Context?): Int =
        try {
            App.instance.resources.getDimensionPixelSize(id)
        } catch (e: Exception) {
            // A null context, or one without resources, yields 0.
            context?.resources?.getDimensionPixelSize(id) ?: 0
        }
}
