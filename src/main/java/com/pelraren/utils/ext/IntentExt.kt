/*
 * Starts activities, services and broadcasts from any object, skipping null arguments and catching
 * exceptions, and returns the receiver so calls can be chained. Before starting, toActivity
 * changes the intent's flags based on the launching context. debugShowBundleParams logs each
 * non-null bundle entry together with its runtime class.
 */
package com.pelraren.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelraren.utils.common.GMLog

fun Any.toActivity(
    context: Context?, intent: Intent?
): Any {
    try {
        if (context != null && intent != null) {
            // An activity started from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                if (context is Activity) {
                    // If the intent resolves to an activity in the launching activity's own
                    // package, the four URI-grant flags are cleared from the intent before it
                    // starts.
                    context.applicationContext?.packageManager?.resolveActivity(intent, 0x00010000)?.activityInfo?.apply {
                        if (packageName == context.packageName) {
                            intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            context.startActivity(intent)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return this
}

fun Any.toService(
    context: Context?, intent: Intent?
): Any {
    try {
        if (context != null && intent != null) {
            context.startService(intent)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return this
}

fun Any.toReceiver(
    context: Context?, intent: Intent?
): Any {
    try {
        if (context != null && intent != null) {
            context.sendBroadcast(intent)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return this
}

fun Bundle.debugShowBundleParams(tag: String = "DEBUG") {
    for (key in keySet()) {
        // Entries with null values are skipped, since value::class requires a non-null value.
        val value = get(key) ?: continue
        GMLog.d(tag, "showBundleParams key = $key,value = $value,class = ${value::class.java}")
    }
}
