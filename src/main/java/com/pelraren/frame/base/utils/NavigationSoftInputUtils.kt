/*
 * Hides the soft keyboard of an activity before it navigates away. It uses two paths: the window
 * insets controller and InputMethodManager. The plain function exposes the same call to Java under
 * the name hideSoftInputOf.
 */
package com.pelraren.frame.base.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.hideSoftInputBeforeNavigation() {
    val decorView = window.decorView
    // The fallback chain ends at the decor view, so there is always a view whose focus can be
    // cleared and whose token can be read.
    val currentView = currentFocus ?: decorView.findFocus() ?: decorView
    val windowToken = currentView.windowToken ?: decorView.windowToken

    currentView.clearFocus()
    WindowCompat.getInsetsController(window, decorView)?.hide(WindowInsetsCompat.Type.ime())
    // A null token means no view is attached, and then only the insets-controller path runs.
    if (windowToken != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}

/** Plain-function form, as the activity base calls it. */
@JvmName("hideSoftInputOf")
fun hideSoftInputBeforeNavigation(activity: Activity) = activity.hideSoftInputBeforeNavigation()
