/*
 * Pull-to-refresh header for SmartRefreshLayout that shows the state as one centred line of text.
 * textFor maps each state to its words and is open, so subclasses such as RefreshDeftHeader can
 * change single states. Every state change sets the text again.
 */
package com.pelraren.frame.base.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** Pull-to-refresh header that tells the state in one line of text. */
open class RefreshTextHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    protected val textView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        // 16 dp of padding above and below: at density 2, that is 32 px each.
        val pad = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(0, pad, 0, pad)
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // textFor runs during construction, so an override must not read its own class's
        // properties, which are not yet set.
        textView.text = textFor(RefreshState.None)
    }

    open fun textFor(state: RefreshState): String = when (state) {
        RefreshState.ReleaseToRefresh -> "释放立即刷新"
        RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新..."
        RefreshState.RefreshFinish -> "刷新完成"
        else -> "下拉可以刷新"
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        textView.text = textFor(newState)
    }
}
