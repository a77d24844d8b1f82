/*
 * Keeps a paged list of cloud items for one type and drives an edit mode in which rows can be
 * selected and deleted. queryCloudClassify fetches pages and appends them to cacheItemList, the
 * running list of rows. switchEdit and updateCacheOnDel rebuild the shown list from that cache,
 * using copied items whose edit and selection flags follow isEdit and userSelectedIds. loadMore
 * asks for the page after the last paginator's, and delAll splits the selection into delete
 * requests; each success prunes the cache. Results go out through the three live data fields of
 * ViewData.
 */
package com.pelraren.zhushou.movies.gmax

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.CloudClassify
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.movies.R

class GmaxCloudClassifyViewModel : BaseViewModel<GmaxCloudClassifyViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    /**
     * Last page response. loadMore reads its paginator to pick the next page, and the end row
     * depends on it.
     */
    private var cloudClassify: CloudClassify? = null

    private var isEdit = false

    /**
     * Every row fetched so far, end row included, in display order. Shown rows are usually copies
     * built from it, and only page loads and a successful delete change it.
     */
    private val cacheItemList = arrayListOf<BaseItem<*>>()
    /**
     * gmIds ticked in edit mode; emptied whenever edit mode is off.
     */
    private val userSelectedIds = arrayListOf<String>()

    private val delSelectedIds = arrayListOf<String>()

    fun queryCloudClassify(typeId: Int, pageSize: Int = 12, page: Int = 1) {

        // Refresh state: 1 for a first page, 2 for a further page; negated on failure
        val refState: Int
        // A first page empties the cache, so a refresh drops all earlier pages; state 0 marks the
        // load as started.
        if (page == 1) {
            mViewData.refreshStateLiveData.value = 0
            refState = 1
            cacheItemList.clear()
        } else {
            refState = 2
        }

        // Copied into a local so the null check smart-casts. With no user nothing is requested and
        // the state stays where it was.
        val userDb = userDb
        if (userDb != null) {
            ApiExt.request(
                ApiService.INSTANCE.queryCloudClassify(
                    userDb.openId, userDb.token, userDb.accessToken,
                    typeId, pageSize, page
                ), {
                    // A null body returns without setting a state, so observers stay at 0 or at
                    // the prior value.
                    it ?: return@request
                    cloudClassify = it
                    val listLocal = arrayListOf<BaseItem<*>>()
                    // Outside edit mode the cached rows are reused as they are when none carries
                    // edit or selection flags; otherwise they are rebuilt as copies so edit and
                    // selection flags follow the current state.
                    if (!isEdit && cacheItemList.none {
                            val data = it.data
                            data is CloudClassify.Item && (data.isEdit || data.isSelected)
                        }) {
                        listLocal.addAll(cacheItemList)
                    } else {
                        cacheItemList.forEachIndexed { index, baseItem ->
                            when (baseItem.data) {
                                is CloudClassify.Item -> {
                                    val item =
                                        (baseItem.data as CloudClassify.Item).copy()
                                    item.isEdit = isEdit
                                    item.isSelected = false
                                    if (isEdit) {
                                        if (userSelectedIds.contains(item.gmId)) {
                                            item.isSelected = true
                                        }
                                    }
                                    val itemLocal = BaseItem(item).apply {
                                        id = index
                                        viewType = R.layout.gmax_cloud_classify_item
                                    }
                                    listLocal.add(itemLocal)

                                }

                                else -> {
                                    listLocal.add(baseItem)
                                }
                            }
                        }
                    }
                    // New rows are the response's own objects, flagged in place and also appended
                    // to the cache. Their id is the index within this page, so a later page's ids
                    // start again at 0.
                    it.list.forEachIndexed { index, item ->
                        item.isEdit = isEdit
                        item.isSelected = false
                        if (isEdit) {
                            if (userSelectedIds.contains(item.gmId)) {
                                item.isSelected = true
                            }
                        }
                        val baseItem = BaseItem(item).apply {
                            id = index
                            viewType = R.layout.gmax_cloud_classify_item
                        }
                        listLocal.add(baseItem)
                        cacheItemList.add(baseItem)
                    }
                    // The end row is added only when the page just loaded is the last one and
                    // there is at least one record. With totalPage 3, loading page 3 appends it; a
                    // result with totalRecord 0 gets none.
                    if (cloudClassify != null && cloudClassify?.paginator != null && cloudClassify?.paginator?.currentPage == cloudClassify?.paginator?.totalPage) {
                        if (cloudClassify?.paginator?.totalRecord?:0 != 0) {
                            val baseItem = BaseItem(R.layout.gmax_clound_classify_end_item).apply {
                                viewType = R.layout.gmax_clound_classify_end_item
                            }
                            listLocal.add(baseItem)
                            cacheItemList.add(baseItem)
                        }
                    }
                    mViewData.pageLiveData.postValue(listLocal)
                    mViewData.refreshStateLiveData.value = refState

                }, {
                    // A failure reports the negated state, -1 for a first page or -2 for a later
                    // one, and clears the shown list for a first page.
                    mViewData.refreshStateLiveData.value = -1 * refState
                    if (refState == 1) {
                        mViewData.pageLiveData.value = listOf()
                    }
                }
            )
        }
    }


    /**
     * Three calls in one. isAll clears the selection and, in edit mode, selects every item; a
     * non-empty id toggles that id; neither toggles edit mode. Example: with selection [a],
     * passing id a leaves []; isAll while editing over items a, b, c gives [a, b, c].
     */
    fun switchEdit(id: String = "", isAll: Boolean = false) {

        if (isAll) {
            userSelectedIds.clear()
        } else if (id.isNotEmpty()) {
            if (userSelectedIds.contains(id)) {
                userSelectedIds.remove(id)
            } else {
                userSelectedIds.add(id)
            }
        } else {
            isEdit = !isEdit
        }

        // Leaving edit mode, or any call made while not editing, ends with an empty selection.
        if (!isEdit) {
            userSelectedIds.clear()
        }
        mViewData.editStatusLiveData.value = isEdit
        val listLocal = arrayListOf<BaseItem<*>>()
        // The cache itself is left as it is; only the copies carry the new flags, which is why
        // queryCloudClassify checks cached rows for flags.
        cacheItemList.forEachIndexed { index, baseItem ->
            when (baseItem.data) {
                is CloudClassify.Item -> {
                    val item = (baseItem.data as CloudClassify.Item).copy()
                    item.isEdit = isEdit
                    item.isSelected = false
                    if (isEdit) {
                        if (isAll) {
                            item.isSelected = true
                            userSelectedIds.add(item.gmId)
                        } else {
                            if (userSelectedIds.contains(item.gmId)) {
                                item.isSelected = true
                            }
                        }
                    }
                    val itemLocal = BaseItem(item).apply {
                        this.id = index
                        viewType = R.layout.gmax_cloud_classify_item
                    }
                    listLocal.add(itemLocal)

                }

                else -> {
                    // The non-item end row is kept only when the cache holds more than one row.
                    if (cacheItemList.size > 1) {
                        listLocal.add(baseItem)
                    }
                }
            }
        }
        mViewData.pageLiveData.value = listLocal
    }


    /**
     * Needs a prior successful page load; before that cloudClassify is null and the call does
     * nothing. With currentPage 2 of 5 it requests page 3 at a page size of 12.
     */
    fun loadMore(typeId: Int) {
        if (cloudClassify != null && cloudClassify?.paginator != null) {
            val paginator = cloudClassify?.paginator!!
            if (paginator.currentPage < paginator.totalPage) {
                queryCloudClassify(typeId, 12, paginator.currentPage + 1)
            } else if (paginator.currentPage == cloudClassify?.paginator?.totalPage) {
                // All pages loaded
                mViewData.refreshStateLiveData.value = Int.MAX_VALUE
            }
        }
    }

    /**
     * Grouping example: 95 selected ids give batches keyed 0, 40 and 80, holding 40, 40 and 15
     * ids. Each batch is sent as its own request, and each success updates the list on its own.
     */
    fun delAll() {
        delSelectedIds.clear()
        // Delete the selected ids in batches of 40
        val selectIdsMap = hashMapOf<Int, ArrayList<String>>()
        var index = 0
        userSelectedIds.forEachIndexed { i, s ->
            if (i % 40 == 0) {
                selectIdsMap[i] = arrayListOf()
                index = i
            }
            selectIdsMap[index]?.add(s)
        }
        selectIdsMap.values.forEach {
            delCloud(it)
        }
    }

    /**
     * The ids go under the gmIds key of a map turned into a request body by ApiExt.toRequestBody.
     * The rows removed locally are the gmIds that the response reports.
     */
    private fun delCloud(gmIds: List<String>) {
        val body = hashMapOf<String, Any>()
        body["gmIds"] = gmIds
        val userDb = userDb
        if (userDb != null) {
            val request = ApiService.INSTANCE.delCloud(
                userDb.openId, userDb.token,
                userDb.accessToken, ApiExt.toRequestBody(body)
            )
            ApiExt.request(request, {
                updateCacheOnDel(it.gmIds)
            }, {

            })
        }
    }

    /**
     * Deleted rows are dropped and the rest are copied with edit and selection off. The rebuilt
     * list then replaces the cache, so later page loads append after it.
     */
    private fun updateCacheOnDel(gmIds: List<String>) {
        // A successful delete always leaves edit mode and clears the selection list.
        isEdit = false
        userSelectedIds.clear()
        mViewData.editStatusLiveData.value = isEdit
        val listLocal = arrayListOf<BaseItem<*>>()
        cacheItemList.forEachIndexed { index, baseItem ->
            when (baseItem.data) {
                is CloudClassify.Item -> {
                    val item = (baseItem.data as CloudClassify.Item)
                    if (gmIds.contains(item.gmId)) {
                        //ignore
                    } else {
                        val itemLoal = item.copy()
                        itemLoal.isEdit = isEdit
                        itemLoal.isSelected = false
                        val itemLocal = BaseItem(itemLoal).apply {
                            id = index
                            viewType = R.layout.gmax_cloud_classify_item
                        }
                        listLocal.add(itemLocal)
                    }

                }

                else -> {
                    // The end row is kept only if more than one row is already in listLocal when
                    // it is reached. A list left with one item row or none loses it.
                    if (listLocal.size > 1) {
                        listLocal.add(baseItem)
                    }
                }
            }
        }
        cacheItemList.clear()
        cacheItemList.addAll(listLocal)
        mViewData.pageLiveData.value = listLocal
    }

    fun isEditMode(): Boolean {
        return isEdit
    }

    /**
     * pageLiveData carries the rows. refreshStateLiveData carries 0 while a first page loads, 1 or
     * 2 on success, -1 or -2 on failure, and Int.MAX_VALUE once no page is left.
     * editStatusLiveData carries isEdit.
     */
    class ViewData : BaseViewData() {
        val pageLiveData = SameLiveData<List<BaseItem<*>>>()

        val refreshStateLiveData = SameLiveData<Int>()

        val editStatusLiveData = SameLiveData<Boolean>()
    }
}
