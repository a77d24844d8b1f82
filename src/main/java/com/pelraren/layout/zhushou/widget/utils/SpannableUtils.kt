/*
 * Makes part of a TextView's text a clickable span. setClick works by character range in a given
 * colour, textUnderLine by a phrase in the text's current colour, and openContactService links a
 * phrase to the IM service page. Each wraps the current text in a new SpannableString, so existing
 * spans are kept and links can be added one after another.
 */
package com.pelraren.layout.zhushou.widget.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.zhushou.layout.R

object SpannableUtils {

    /** Characters [start, end) of the text become a link in colorRes; out-of-range offsets are clamped. */
    fun TextView.setClick(colorRes: Int, start: Int, end: Int, underline: Boolean = false, click: () -> Unit) {
        val text = SpannableString(text)
        val from = start.coerceIn(0, text.length)
        // Reversed offsets give an empty span: start 5 and end 2 on ten characters become [5, 5).
        val to = end.coerceIn(from, text.length)
        val color = ContextCompat.getColor(context, colorRes)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = text
        // The movement method is what delivers taps to the spans; a transparent highlight hides
        // the press tint.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = android.graphics.Color.TRANSPARENT
    }

    fun setClick(textView: TextView, colorRes: Int, start: Int, end: Int, click: () -> Unit) =
        textView.setClick(colorRes, start, end, false, click)

    fun TextView.textUnderLine(phrase: String, click: () -> Unit) {
        // Only the first match is linked; when the phrase is absent, the text is left as it is.
        val start = text.indexOf(phrase)
        if (start < 0) return
        val color = currentTextColor
        val text = SpannableString(text)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = text
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun TextView.openContactService(phrase: String) {
        textUnderLine(phrase) {
            // findFragment fails unless this view sits inside a fragment's views; with no IM url,
            // the page gets an empty address.
            findFragment<Fragment>().openWebFragment(
                context.getString(R.string.common_service_advisor),
                AppConfigManager.mData.imConfig?.url ?: ""
            )
        }
    }
}
