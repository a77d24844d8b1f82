package com.pelraren.frame.base.widget.apngview.assist

import android.view.View

/**
 * Told once an APNG has been loaded into a view, or could not be.
 */
fun interface ApngImageLoaderCallback {
    fun onLoadFinish(success: Boolean, imageUri: String?, view: View?)
}
