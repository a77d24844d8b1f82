/*
 * Draws a fixed number of digit boxes over an invisible, number-only EditText that takes the
 * actual typing. Each text change runs showDigits, which copies the digits into the boxes one per
 * box and gives the box where the next digit goes the select background. The watcher then calls
 * the listener: onInputIng on every change, and onInputFinish once the length reaches codeLength.
 * The box count, the length filter and the highlight all read codeLength, which is set once in
 * init.
 */
package com.pelraren.zhushou.devices.search

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.pelraren.zhushou.devices.R

class NumberCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onInputIng runs on each change, including one made by setText, and onInputFinish follows it
     * only when every box is filled.
     */
    interface OnNumberInputListener {
        fun onInputFinish()
        fun onInputIng()
    }

    private var codeLength = 4
    private val boxes = mutableListOf<TextView>()
    private val input: EditText
    private var normalRes = 0
    private var selectRes = 0
    private var listener: OnNumberInputListener? = null

    /** The digits typed so far. */
    val inputCode: String get() = input.text?.toString() ?: ""

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberCodeView)
        codeLength = a.getInt(R.styleable.NumberCodeView_codeLength, 4)
        val textColor = a.getColor(R.styleable.NumberCodeView_codeTextColor, Color.BLACK)
        val textSize = a.getDimension(R.styleable.NumberCodeView_codeTextSize, 0f)
        val boxWidth = a.getDimensionPixelSize(R.styleable.NumberCodeView_frameSizeWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        val boxHeight = a.getDimensionPixelSize(R.styleable.NumberCodeView_frameSizeHeight, LinearLayout.LayoutParams.WRAP_CONTENT)
        val padding = a.getDimensionPixelSize(R.styleable.NumberCodeView_framePadding, 0)
        // Without a normal drawable the frameDrawableId attribute is used, and select falls back
        // to normal, so with neither set both are 0 and showDigits leaves the box backgrounds
        // alone.
        normalRes = a.getResourceId(R.styleable.NumberCodeView_normal, a.getResourceId(R.styleable.NumberCodeView_frameDrawableId, 0))
        selectRes = a.getResourceId(R.styleable.NumberCodeView_select, normalRes)
        a.recycle()

        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        for (i in 0 until codeLength) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                // A size of 0 means the attribute was absent, so the box keeps the TextView's
                // default text size.
                if (textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            val lp = LinearLayout.LayoutParams(boxWidth, boxHeight)
            // The spacing goes only between boxes, so the first box gets no start margin.
            if (i > 0) lp.marginStart = padding
            row.addView(box, lp)
            boxes.add(box)
        }
        input = EditText(context).apply {
            id = View.generateViewId()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            isCursorVisible = false
            setBackgroundColor(Color.TRANSPARENT)
            // No cursor, a transparent background and transparent text keep the real input hidden,
            // so only the boxes show digits.
            setTextColor(Color.TRANSPARENT)
        }
        // The EditText is added first, so the row of boxes is drawn above it.
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showDigits()
                listener?.onInputIng()
                if (inputCode.length == codeLength) listener?.onInputFinish()
            }
        })
        showDigits()
    }

    fun setOnNumberInputListener(l: OnNumberInputListener?) {
        listener = l
    }

    /** Replaces the digits, for example "" to clear the boxes after a wrong code. */
    fun setText(text: String) {
        // Text longer than codeLength is cut to its first codeLength characters. The watcher then
        // refreshes the boxes and calls the listener, as it does for typing.
        input.setText(text.take(codeLength))
    }

    private fun showDigits() {
        val code = inputCode
        boxes.forEachIndexed { i, box ->
            box.text = if (i < code.length) code[i].toString() else ""
            // The highlighted box is the next one to fill, and it stays on the last box once all
            // are full. With 4 boxes, "" selects box 0, "12" selects box 2 and "1234" keeps box 3
            // selected.
            val res = if (i == code.length.coerceAtMost(codeLength - 1)) selectRes else normalRes
            if (res != 0) box.setBackgroundResource(res)
        }
    }
}
