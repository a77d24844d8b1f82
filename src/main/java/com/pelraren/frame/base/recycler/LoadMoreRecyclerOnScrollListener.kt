package com.pelraren.frame.base.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    /** Whether the list is moving upwards, for callers that follow the scroll themselves. */
    var upward = false
        private set

    fun setSlidingUpward(slidingUpward: Boolean) {
        upward = slidingUpward
    }

    /** Position of the last item shown, or -1 when the layout manager can't tell. */
    open fun lastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int = when (layoutManager) {
        is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
        is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
        else -> -1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager ?: return
        val last = lastVisiblePosition(layoutManager)
        if (last >= 0 && last >= layoutManager.itemCount - 1) onLoadMore()
    }
}
