/*
 * Phone-keypad text field limited to 13 characters. getPhoneText returns the entry with every
 * space removed, or an empty string when there is no text.
 */
package com.pelraren.layout.zhushou.widget.phone

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PhoneEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        filters = arrayOf(InputFilter.LengthFilter(13))
    }

    fun getPhoneText(): String = text?.toString()?.replace(" ", "") ?: ""
}
