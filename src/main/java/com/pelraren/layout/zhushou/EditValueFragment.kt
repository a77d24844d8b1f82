/*
 * Provides a single-field edit page opened through ARouter: inject fills tag, title, value and
 * maxLength from the arguments, and the input starts with value. Length is counted per character,
 * with codes below 128 counting 1 and all others counting 2; ByteLengthFilter enforces that budget
 * and a toast warns when it is reached. Confirm passes tag and the current text to the listener,
 * then pops the back stack. The confirm button is dimmed and not clickable while the text still
 * equals the original value or consists only of spaces.
 */
package com.pelraren.layout.zhushou

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.layout.databinding.EditValueFragmentBinding

class EditValueFragment : BaseVbFragment<EditValueFragmentBinding>() {

    @Autowired
    @JvmField
    var tag: Int = 0

    @Autowired
    @JvmField
    var title: String? = null

    @Autowired
    @JvmField
    var value: String? = null

    @Autowired
    @JvmField
    var maxLength:Int = 0

    var listener: EditValueListener? = null

    fun setListener(listener: EditValueListener?): EditValueFragment {
        this.listener = listener
        return this
    }

    override fun initView() {
        // Must run before the fields below are read, because it copies them from the arguments.
        ARouter.getInstance().inject(this)

        mViewBind.toolTitle.text = title
        mViewBind.inputValue.setText(value)
        if (maxLength > 0) {
            // Assigning the array replaces any filters the EditText already had.
            mViewBind.inputValue.filters = arrayOf(ByteLengthFilter(maxLength))
        }

        mViewBind.toolBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        mViewBind.toolSure.setOnClickListener {
            listener?.onSureClicked(tag, mViewBind.inputValue.text.toString())
            activity?.supportFragmentManager?.popBackStack()
        }

        mViewBind.clearValue.setOnClickListener {
            mViewBind.inputValue.setText("")
        }

        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        mViewBind.inputValue.setOnTouchListener { _, _ ->
            updateClearVisibility()
            return@setOnTouchListener false
        }

        mViewBind.inputValue.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                updateClearVisibility()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Uses >=, so the toast also appears at exactly the limit: with maxLength 10, five
                // Chinese characters give 5 × 2 = 10 and trigger it.
                if (maxLength > 0 && getLength(s) >= maxLength) {
                    ToastUtil.showToast("输入已达最大限制")
                }
                updateClearVisibility()
                updateSureState()
            }

            override fun afterTextChanged(s: Editable) {
                updateClearVisibility()
            }

        })

        updateSureState()
    }

    private fun updateClearVisibility() {
        when(mViewBind.inputValue.text.isEmpty()) {
            true -> mViewBind.clearValue.visibility = View.INVISIBLE
            else -> mViewBind.clearValue.visibility = View.VISIBLE
        }
    }

    private fun updateSureState() {
        // && binds tighter than ||. With value "abc", the text "abc" disables confirm, and so does
        // "  ". Empty text does not match " +", so it leaves confirm enabled unless the original
        // value was also empty.
        if (value != null && value == mViewBind.inputValue.text.toString() || mViewBind.inputValue.text.toString().matches(" +".toRegex())) {
            mViewBind.toolSure.isClickable = false
            mViewBind.toolSure.isFocusable = false
            mViewBind.toolSure.alpha = 0.5f
        } else {
            mViewBind.toolSure.isClickable = true
            mViewBind.toolSure.isFocusable = true
            mViewBind.toolSure.alpha = 1f
        }
    }

    private fun getLength(value: CharSequence): Int = value.sumOf { c -> if (c.code < 128) 1 else 2 }

    override fun isInsetsSystemWindow(): Boolean = true

    class ByteLengthFilter(private val maxLength: Int) : InputFilter {

        /**
         * Either accepts the whole insertion by returning source, or rejects it all by returning
         * "", so nothing is ever truncated. With maxLength 4, dest "ab" and source "中文": 2 + 4 = 6
         * > 4, so the insertion is rejected.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            var length = 0

            // Counts dest except the range being replaced, since that text is about to be
            // removed.
            for ((i, c) in dest!!.withIndex()) {
                if (i in dstart..<dend) continue
                length += if (c.code < 128) 1 else 2
            }

            for (index in start..<end) {
                val c = source!![index]
                length += if (c.code < 128) 1 else 2
            }

            return if (length > maxLength) "" else source
        }
    }

    /**
     * Receives the caller's tag, so one listener can tell apart several fields it opened.
     */
    interface EditValueListener {
        fun onSureClicked(tag: Int, value: String)
    }
}
