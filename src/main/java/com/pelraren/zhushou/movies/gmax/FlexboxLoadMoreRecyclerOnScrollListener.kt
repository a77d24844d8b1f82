/*
 * Gives a load-more scroll listener the last visible position when the list is laid out by a
 * FlexboxLayoutManager.
 */
package com.pelraren.zhushou.movies.gmax

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener

/** Load-more listener for lists laid out by a [FlexboxLayoutManager]. */
abstract class FlexboxLoadMoreRecyclerOnScrollListener : LoadMoreRecyclerOnScrollListener() {
    /**
     * For any other manager, or null, the as? cast yields null, so the base answer is used.
     */
    override fun lastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int =
        (layoutManager as? FlexboxLayoutManager)?.findLastVisibleItemPosition() ?: super.lastVisiblePosition(layoutManager)
}
