/*
 * Chooses the runtime permissions needed to read shared images, and optionally videos, based on
 * the API level, and checks whether they are held. readPermissions builds the request array and
 * readPermissionList only wraps it as a list. isReadGranted follows the same three API-level
 * branches, so requesting and checking stay in step. Each `when` takes its first matching branch,
 * so the 34 check must stay above the 33 check.
 */
package com.pelraren.frame.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

object MediaPermissionUtils {

    @JvmStatic
    fun readPermissions(includeVideo: Boolean = true): Array<String> {
        return when {
            // From API 34 the array also includes READ_MEDIA_VISUAL_USER_SELECTED so that partial
            // selection can be granted. For example, includeVideo=false gives two entries: images
            // and user-selected.
            Build.VERSION.SDK_INT >= 34 -> buildList {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                if (includeVideo) {
                    add(Manifest.permission.READ_MEDIA_VIDEO)
                }
                add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            }.toTypedArray()

            Build.VERSION.SDK_INT >= 33 -> buildList {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                if (includeVideo) {
                    add(Manifest.permission.READ_MEDIA_VIDEO)
                }
            }.toTypedArray()

            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    @JvmStatic
    fun readPermissionList(includeVideo: Boolean = true): List<String> {
        return readPermissions(includeVideo).toList()
    }

    @JvmStatic
    fun isReadGranted(context: Context, includeVideo: Boolean = true): Boolean {
        // Before API 23 permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }

        return when {
            Build.VERSION.SDK_INT >= 34 -> {
                // Partial access to user-selected media counts as granted for both images and videos
                val selectedGranted = context.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                val imageGranted = context.isGranted(Manifest.permission.READ_MEDIA_IMAGES) || selectedGranted
                // When includeVideo is false, the video side counts as true and only the image
                // side decides the result.
                val videoGranted = !includeVideo || context.isGranted(Manifest.permission.READ_MEDIA_VIDEO) || selectedGranted
                imageGranted && videoGranted
            }

            Build.VERSION.SDK_INT >= 33 -> {
                val imageGranted = context.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
                val videoGranted = !includeVideo || context.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
                imageGranted && videoGranted
            }

            else -> context.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * A permission counts only if checkSelfPermission returns exactly PERMISSION_GRANTED.
     */
    private fun Context.isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}
