/*
 * Pull-up-to-load footer for SmartRefreshLayout that shows one centred line of text following the
 * load state. setNoMoreData(true) fixes the text on the no-more message and makes state changes be
 * ignored until setNoMoreData(false) restores the idle text.
 */
package com.pelraren.frame.base.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 默认上拉加载尾：一行提示文字；没有更多数据时显示“没有更多了”。
 */
class RefreshDeftFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    private val tip = TextView(context).apply { gravity = Gravity.CENTER }
    private var noMoreData = false

    init {
        // The line is 48 dp high: at density 3, that is 144 px.
        addView(tip, LayoutParams(LayoutParams.MATCH_PARENT, (context.resources.displayMetrics.density * 48).toInt()))
        tip.text = "上拉加载更多"
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        tip.text = when (newState) {
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.Loading, RefreshState.LoadReleased -> "正在加载..."
            else -> "上拉加载更多"
        }
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        tip.text = if (noMoreData) "没有更多了" else "上拉加载更多"
        // Returning true tells the refresh layout that this footer shows the no-more state itself.
        return true
    }
}
