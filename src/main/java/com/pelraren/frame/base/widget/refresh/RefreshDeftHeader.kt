package com.pelraren.frame.base.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 默认下拉刷新头：一行提示文字，随刷新状态变化。
 */
class RefreshDeftHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val tip = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(tip, LayoutParams(LayoutParams.MATCH_PARENT, (context.resources.displayMetrics.density * 56).toInt()))
        tip.text = "下拉刷新"
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        tip.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新..."
            else -> "下拉刷新"
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        tip.text = if (success) "刷新完成" else "刷新失败"
        return 300
    }
}
