/*
 * Stacks a title above a description in a vertical LinearLayout, filling both from the title and
 * desc XML attributes; setting either property later updates its text view.
 */
package com.pelraren.zhushou.devices.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.pelraren.zhushou.devices.R

/**
 * Entry of a health category on the health page: its title and description.
 */
class HealthCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val tvTitle = TextView(context)
    private val tvDesc = TextView(context)

    var title: String? = null
        set(value) {
            field = value
            tvTitle.text = value
        }

    var desc: String? = null
        set(value) {
            field = value
            tvDesc.text = value
        }

    init {
        orientation = VERTICAL
        addView(tvTitle)
        addView(tvDesc)
        val a = context.obtainStyledAttributes(attrs, R.styleable.HealthCategoryItemView)
        // Both values go through the setters, which need tvTitle and tvDesc to exist already; they
        // do because their initializers sit above this init block. A missing attribute gives null,
        // which shows as empty text.
        title = a.getString(R.styleable.HealthCategoryItemView_title)
        desc = a.getString(R.styleable.HealthCategoryItemView_desc)
        a.recycle()
    }
}
