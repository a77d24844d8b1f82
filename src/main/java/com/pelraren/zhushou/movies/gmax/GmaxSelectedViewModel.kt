/*
 * Loads a paged list of selected items from the server and flattens each row into one title entry
 * followed by one poster entry per item. On the last page it also appends a logo entry. Successive
 * pages accumulate in cacheItemList, and every change posts a fresh copy of that cache to
 * pageLiveData. doCloud adds or removes an item from the cloud and, on success, rewrites the
 * matching cached entries with the new collected flag. loadMore relies on the paginator stored by
 * the last successful fetchSelected, so it does nothing until one has completed.
 */
package com.pelraren.zhushou.movies.gmax

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.SelectedData
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.movies.R

class GmaxSelectedViewModel : BaseViewModel<GmaxSelectedViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    class ViewData : BaseViewData() {
        // Receives each rewritten entry on its own, keeping its id, position and viewType, so a
        // single row can be updated without rebuilding the page.
        val notifyCloudChangeLiveData = SameLiveData<BaseItem<SelectedData.Item>>()
        val pageLiveData = SameLiveData<List<BaseItem<*>>>()
        val refreshStateLiveData = SameLiveData<Int>()
    }

    /**
     * Holds the last successful response; only its paginator is read, by fetchSelected and
     * loadMore.
     */
    private var selectedData: SelectedData? = null

    private val cacheItemList = mutableListOf<BaseItem<*>>()
    fun doCloud(oldItem: BaseItem<*>) {
        val item = oldItem.data
        if (item is SelectedData.Item) {
            //已收藏
            if (item.isCollected) {

                val map = hashMapOf<String, Any>()
                // Removal sends a body holding a list of gmIds, while adding passes a single gmId
                // together with the item's type.
                map["gmIds"] = arrayListOf(item.gmId)

                // If userDb is null, no request is sent and the cache keeps its current collected
                // state.
                userDb?.run {
                    ApiExt.request(ApiService.INSTANCE.delCloud(openId, token, accessToken, ApiExt.toRequestBody(map)),
                        {
                            updateCache(oldItem, false)
                        }, {})
                }


            }
            //未收藏
            else {

                userDb?.run {
                    ApiExt.request(
                        ApiService.INSTANCE.addCloud(
                            openId,
                            token,
                            accessToken,
                            item.gmId,
                            item.type
                        ), {
                        updateCache(oldItem, true)
                    }, {})
                }

            }

        }


    }

    private fun updateCache(oldItem: BaseItem<*>, isAdd: Boolean) {
        val updateList = mutableListOf<BaseItem<*>>()
        // Only entries whose data is a SelectedData.Item with the same gmId are replaced; titles,
        // the logo and other items are copied as they are, so order and size stay unchanged.
        cacheItemList.forEach { item ->
            val oldKey = oldItem.data
            val newKey = item.data
            if (oldKey is SelectedData.Item && newKey is SelectedData.Item) {
                if (oldKey.gmId == newKey.gmId) {
                    // replace the matching entry with a copy carrying the new collected state
                    val newItem = BaseItem(newKey.copy(isCollected = isAdd))
                    newItem.id = item.id
                    newItem.position = item.position
                    newItem.viewType = item.viewType
                    mViewData.notifyCloudChangeLiveData.setValue(newItem)
                    updateList.add(newItem)
                } else {
                    updateList.add(item)
                }

            } else {
                updateList.add(item)
            }
        }

        // The cache is swapped in place because fetchSelected keeps appending later pages to this
        // same list.
        cacheItemList.clear()
        cacheItemList.addAll(updateList)
        mViewData.pageLiveData.postValue(updateList)
    }

    /**
     * refreshState example: page 1 emits 0 first, then 1 on success or -1 on failure; page 3 emits
     * 2 or -2.
     */
    fun fetchSelected(pageSize: Int, page: Int) {
        // 0 = refreshing, 1 = refreshed, 2 = loaded more; negated on failure
        var refreshState = 2
        if (page == 1) {
            refreshState = 1
            mViewData.refreshStateLiveData.value = 0
            // A first-page request drops every earlier page, so the next success starts the
            // accumulation over.
            cacheItemList.clear()
            mViewData.pageLiveData.value = emptyList()
        }

        userDb?.run {
            ApiExt.request(
                ApiService.INSTANCE.getVideoSelected(
                    openId,
                    token,
                    accessToken,
                    3,
                    pageSize,
                    page
                ), {
                    // A null body returns before anything is emitted, leaving both the list and
                    // the refresh state as they were.
                    it ?: return@request
                    this@GmaxSelectedViewModel.selectedData = it
                    val list = mutableListOf<BaseItem<*>>()
                    it.list.forEach { row ->
                        val rowTitleItem = BaseItem(row.title)
                        rowTitleItem.id = row.id
                        rowTitleItem.viewType = R.layout.gmax_selected_time_title
                        list.add(rowTitleItem)
                        row.items.forEach { item ->
                            val rowItem = BaseItem(item)
                            rowItem.id = item.id
                            rowItem.viewType = R.layout.gmax_selected_poster
                            list.add(rowItem)
                        }
                    }
                    val paginator = this@GmaxSelectedViewModel.selectedData?.paginator
                    // On the final page the logo row is added after that page's items, so it ends
                    // up last in the cache.
                    if (paginator != null && paginator.currentPage == paginator.totalPage) {
                        val logoItem = BaseItem(R.layout.gmax_logo_row)
                        logoItem.id = R.layout.gmax_logo_row
                        logoItem.viewType = R.layout.gmax_logo_row
                        list.add(logoItem)
                    }
                    cacheItemList.addAll(list)
                    // Posts a new list so observers never hold a reference to the cache mutated by
                    // later calls.
                    val updateList = mutableListOf<BaseItem<*>>().apply {
                        addAll(cacheItemList)
                    }
                    mViewData.pageLiveData.postValue(updateList)
                    mViewData.refreshStateLiveData.value = refreshState
                },
                {
                    mViewData.refreshStateLiveData.value = refreshState * -1
                    mViewData.pageLiveData.value = emptyList()
                })

        }
    }

    /**
     * Example: with currentPage 2 and totalPage 5 it fetches page 3 with a page size of 10; when
     * they are equal it emits Int.MAX_VALUE, and when currentPage is past totalPage it does
     * nothing.
     */
    fun loadMore() {
        selectedData?.run {
            paginator?.run {
                if (currentPage < totalPage) {
                    fetchSelected(10, currentPage + 1)
                } else if (currentPage == totalPage) {
                    mViewData.refreshStateLiveData.value = Int.MAX_VALUE
                }
            }

        }

    }

}
