/*
 * Text view that renders with a typeface from the iconfont.ttf asset, set in every constructor, so
 * glyph codes in its text show as icons.
 */
package com.pelraren.frame.base.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelraren.frame.base.application.App

class IconFontTextView : AppCompatTextView {

    companion object {
        /**
         * Loaded once from the application's assets when the class is first used, then shared by
         * every instance.
         */
        private var ICON_FONT = Typeface.createFromAsset(App.instance.assets, "iconfont.ttf")
    }

    constructor(context: Context) : super(context) {
        setIconFont()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setIconFont()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        setIconFont()
    }


    private fun setIconFont(){
        typeface = ICON_FONT
    }
}
