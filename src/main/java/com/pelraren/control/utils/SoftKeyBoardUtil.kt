/*
 * Hides or shows the soft keyboard through the InputMethodManager from the view's context; both
 * calls do nothing when that service is missing.
 */
package com.pelraren.control.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a view. */
object SoftKeyBoardUtil {
    fun hideKeyBoard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyBoard(view: View) {
        // Focus comes first because the input method attaches to the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
