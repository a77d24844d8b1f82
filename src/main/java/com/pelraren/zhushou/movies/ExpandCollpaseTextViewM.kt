/*
 * A text view that starts clipped to collapseLines lines with a trailing ellipsis, and flips
 * between that and the full text on each tap.
 */
package com.pelraren.zhushou.movies

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandCollpaseTextViewM @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Applied in init and on each collapse; changing it later has no effect until the next
     * collapse through toggle.
     */
    var collapseLines = 3

    var isExpanded = false
        private set

    init {
        maxLines = collapseLines
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener { toggle() }
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else collapseLines
        ellipsize = if (isExpanded) null else TextUtils.TruncateAt.END
    }
}
