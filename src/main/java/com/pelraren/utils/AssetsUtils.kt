/*
 * Two helpers that report failure instead of throwing: one starts any app's activity by package
 * and class name, the other reads a text asset. Both log errors through KLog.
 */
package com.pelraren.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent

object AssetsUtils {
    @JvmStatic
    fun startOtherActivity(context: Context, packageName: String, className: String): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(packageName, className)
            // NEW_TASK lets the start work from a Context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            KLog.e("AssetsUtils", "startOtherActivity $packageName/$className: $e")
            false
        }
    }

    /** The text of the asset [fileName] (UTF-8); empty when it can't be read. */
    @JvmStatic
    fun getString(fileName: String, context: Context): String {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            KLog.e("AssetsUtils", "getString $fileName: $e")
            ""
        }
    }
}
