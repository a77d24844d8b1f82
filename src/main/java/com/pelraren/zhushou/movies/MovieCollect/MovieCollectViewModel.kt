/*
 * Builds the collection screen's tab items from two string resources and posts them as one list.
 * The tab whose index equals the given position is marked selected.
 */
package com.pelraren.zhushou.movies.MovieCollect

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.res.R

class MovieCollectViewModel : BaseViewModel<MovieCollectViewModel.ViewData>() {

    private val tabTitles = intArrayOf(
        R.string.movie_collect_want_watch,
        R.string.movie_collect_no_watch,
    )

    class ViewData : BaseViewData() {
        var tabsLiveData = SameLiveData<List<BaseItem<MovieCollectTabItem>>>()
    }

    override fun createViewData(): ViewData = ViewData()

    fun updateTabList(position: Int) {
        val tabsItems = mutableListOf<BaseItem<MovieCollectTabItem>>()
        tabTitles.forEachIndexed { index, stringId ->
            tabsItems.add(BaseItem(MovieCollectTabItem()).apply {
                // The id and position equal the index, so they match the pager adapter's tab
                // positions.
                id = index
                data.position = index
                data.title = getString(stringId)
                // A position outside 0..1 leaves no tab selected.
                data.hasSelected = position == index
            })
        }
        mViewData?.tabsLiveData?.value = tabsItems
    }

}
