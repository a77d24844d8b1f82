/*
 * Loads the user's collected movies page by page over the API and publishes the first page, later
 * pages and a refresh-state code on separate LiveData for the UI. The paginator saved from the
 * last successful response drives loadMoreMovieRow, so a getCollectionList call must succeed
 * before load-more does anything. Deleting an item reloads page 1 of the given list, while
 * changing an item's type only sets an app-wide refresh flag and uploads a task. VIP info comes
 * through ToolManager, is parsed from JSON and is posted to the app-wide view data after setData
 * has added an iqiyi_sdk entry where supported.
 */
package com.pelraren.zhushou.movies.MovieCollect

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.api.model.movies.Paginator
import com.pelraren.api.model.movies.SdkInfo
import com.pelraren.api.model.movies.SdkVipInfo
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.util.GsonUtils

class MovieCollectListViewModel : BaseViewModel<MovieCollectListViewModel.ViewData>() {
    /**
     * Paginator from the last successful response; it is null until then and is overwritten with
     * null if a response has none.
     */
    private var paginator: Paginator? = null

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData() {
        val movieCollectListData = NewLiveData<MovieCollectBean>()
        val movieCollectLoadMoreListData = NewLiveData<MovieCollectBean>()
        /**
         * Holds 1 or 2 on success, Int.MAX_VALUE when the last page was reached during load-more,
         * and the negated state on failure.
         */
        val refreshStateLiveData = NewLiveData<Int>()
    }


    /**
     * 获取vip信息
     */
    fun getVipInfo() {
        ToolManager.getVipInfo { callBackBean ->
            if (callBackBean.code == 0) {
                (callBackBean.data?.msg).also {
                    LogUtils.e("获取vip信息", it.toString())
                }
                val sdkVipInfo = GsonUtils.fromJson(callBackBean.data?.msg ?: "", SdkVipInfo::class.java)
                App.globalInstance.mViewData?.vipInfoLiveData?.postValue(setData(sdkVipInfo))
            }
        }
    }

    /**
     * 列表中没有 iqiyi_sdk 但支持时补上该项
     */
    private fun setData(sdkVipInfo: SdkVipInfo?): SdkVipInfo? {
        // A supported but missing list becomes empty, so the entry can be added below.
        if (sdkVipInfo?.supportIqiyiSdk == true && sdkVipInfo.list == null) sdkVipInfo.list = arrayListOf()
        if (sdkVipInfo?.list != null) {
            // If the entry is already present, the object is returned unchanged.
            if (sdkVipInfo.list?.any { it.partner == "iqiyi_sdk" } == true) {
                return sdkVipInfo
            }
            if (sdkVipInfo.supportIqiyiSdk) {
                // The new object reuses the same list instance, so the input's list also gains the
                // entry.
                val data = SdkVipInfo(sdkVipInfo.supportIqiyiSdk)
                val list = sdkVipInfo.list!!
                list.add(SdkInfo("iqiyi_sdk"))
                data.list = list
                return data
            }
        }
        // Null input, or an unsupported object with no list, falls through unchanged.
        return sdkVipInfo
    }


    fun resetVipInfo() {
        // Posts an unsupported, list-less info, which clears any earlier VIP state.
        App.globalInstance.mViewData?.vipInfoLiveData?.postValue(SdkVipInfo(false).also { it.list = null })
    }

    /**
     * 刷新状态：2 为加载更多，Int.MAX_VALUE 为没有更多，请求失败时为负值
     */
    fun getCollectionList(
        pageSize: Int = 10,
        currentPage: Int = 1,
        collectType: Int = MovieCollectPagerAdapter.WANT_WATCH,
        refreshSuccessState: Int = 1,
    ) {
        // Without user data the call returns silently and no refresh state is posted.
        val userDb = userDb ?: return
        ApiExt.request(
            ApiService.INSTANCE.getCollectionList(userDb.openId, userDb.token, userDb.accessToken, currentPage, pageSize, 0, collectType),
            { res ->
                paginator = res.paginator
                res.paginator?.let {
                    if (collectType == MovieCollectPagerAdapter.WANT_WATCH) {
                        App.globalInstance.updateMovieCollectWantWatch(it.totalRecord)
                    } else {
                        App.globalInstance.updateMovieCollectWatched(it.totalRecord)
                    }
                    // For example, loading page 3 of 3 with state 2 posts Int.MAX_VALUE, but a
                    // first load that returns its only page still posts 1.
                    mViewData?.refreshStateLiveData?.value = if (it.currentPage == it.totalPage && refreshSuccessState == 2) {
                        Int.MAX_VALUE
                    } else {
                        refreshSuccessState
                    }
                }
                // Page 1 replaces the list; any other page is published as load-more data for
                // appending.
                if (currentPage == 1) {
                    mViewData?.movieCollectListData?.value = res
                } else {
                    mViewData?.movieCollectLoadMoreListData?.value = res

                }
            },
            {
                // On failure, refresh state 1 becomes -1 and load-more state 2 becomes -2.
                mViewData?.refreshStateLiveData?.value = refreshSuccessState * -1
            }
        )
    }

    fun loadMoreMovieRow(collectType: Int = MovieCollectPagerAdapter.WANT_WATCH) {
        // If no page has loaded yet, nothing happens and no state is posted.
        paginator?.let {
            if (it.currentPage < it.totalPage) {
                // This uses the default page size of 10, so a caller that loaded with another size
                // gets pages that don't line up.
                getCollectionList(currentPage = it.currentPage + 1, collectType = collectType, refreshSuccessState = 2)
            } else if (it.currentPage >= it.totalPage) {
                mViewData?.refreshStateLiveData?.value = Int.MAX_VALUE
            }
        }
    }

    /**
     * 删除收藏
     */
    fun deleteCollectMovie(gmId: String, collectType: Int = MovieCollectPagerAdapter.WANT_WATCH) {
        // The body always sends collectType 0; the method's collectType parameter only picks which
        // list to reload.
        val params = HashMap<String, Any?>().apply {
            this["collectType"] = 0
            this["resourceIds"] = arrayListOf(gmId)
        }
        val userDb = userDb ?: return
        ApiExt.request(
            ApiService.INSTANCE.collectDelete(userDb.openId, userDb.token, userDb.accessToken, ApiExt.toRequestBody(params)), {
                // After a delete, the first page of that tab is reloaded, which resets paging.
                getCollectionList(collectType = collectType)
            },
            {
            }
        )
    }

    /**
     * 电影转移类型
     */
    fun changeCollectMovieType(gmId: String, name: String, collectType: Int = MovieCollectPagerAdapter.WANT_WATCH) {
        val userDb = userDb ?: return
        ApiExt.request(
            ApiService.INSTANCE.collectAsset(
                userDb.openId, userDb.token, userDb.accessToken, 0, gmId, name, if (collectType == MovieCollectPagerAdapter.WANT_WATCH) {
                    1
                } else {
                    0
                }
            ), {
                // The current list is not reloaded here; other screens react to the app-level
                // flag.
                App.globalInstance.updateMovieCollectRefresh(1)
                TaskSystemUpload.uploadFavoriteMovie()
            },
            {
            }
        )
    }
}
