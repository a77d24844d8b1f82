package com.pelraren.frame.base.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 列表滑到底部（最后一项可见）且是向上滑动时回调 [onLoadMore]，用于分页加载。
 */
abstract class LoadMoreRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    /** 是否正在向上滑动；没有 onScrollChange 的调用方由 [onScrolled] 的 dy 判断。 */
    private var isSlidingUpward = false

    fun setSlidingUpward(slidingUpward: Boolean) {
        isSlidingUpward = slidingUpward
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !isSlidingUpward) return
        val manager = recyclerView.layoutManager ?: return
        val last = when (manager) {
            is LinearLayoutManager -> manager.findLastCompletelyVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastCompletelyVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
        if (last >= 0 && last == manager.itemCount - 1) {
            onLoadMore()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        isSlidingUpward = dy > 0
    }

    /** 加载更多数据 */
    abstract fun onLoadMore()
}
