package com.pelraren.frame.base.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.constant.RefreshState

/** The app's default pull-to-refresh header: the text header with the short loading words. */
open class RefreshDeftHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RefreshTextHeader(context, attrs, defStyleAttr) {
    override fun textFor(state: RefreshState): String = when (state) {
        RefreshState.Refreshing, RefreshState.RefreshReleased -> "加载中..."
        else -> super.textFor(state)
    }
}
