package com.pelraren.utils.ext

import android.view.View

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Despite its name, this sets the view to VISIBLE; gone() hides it without keeping its space.
 */
fun View.visibility() {
    this.visibility = View.VISIBLE
}

/** The same two calls in the form that takes the view as an argument. */
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibilityView")
fun visibility(view: View) = view.visibility()
