/*
 * Backs an app search screen: getAppsToHelper queries the server, drops duplicate packages from
 * the reply, and posts the list to searchAppLiveData. Keywords are cached in one insertion-ordered
 * set shared by the history methods. collectKeywordHistory fills that set from
 * AppSearchHistoryRepository. saveHistory and clearHistory edit the set and write a copy back on
 * the IO dispatcher.
 */
package com.pelraren.zhushou.devices.appstore.viewmodel

import androidx.lifecycle.viewModelScope
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.appstore.SearchAppBean
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.appstore.source.AppSearchHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AppSearchViewModel : BaseViewModel<AppSearchViewModel.ViewData>() {

    companion object {
        private const val TAG = "AppSearchViewModel"
    }

    class ViewData : BaseViewData() {
        var searchAppLiveData = NewLiveData<List<SearchAppBean>?>()
        val keywordHistoryLiveData = NewLiveData<List<String>>()
    }

    private var searchPage = 0
    private val searchPageSize = 20

    /**
     * The set returned by mutableSetOf keeps insertion order, so first() is the oldest keyword and
     * reversed() lists the newest first.
     */
    private val historyKeywords = mutableSetOf<String>()

    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * 搜索小助手应用
     */
    fun getAppsToHelper(key: String) {
        KLog.d(TAG, "getAppsToHelper:$key")
        ApiExt.request(
            ApiService.INSTANCE.getAppsToHelper(getAppsToHelperParams(key)),
            {
                KLog.d(TAG, "getAppsToHelper:" + it.toString())
                mViewData.searchAppLiveData.postValue(filterSearchApp(it))
            }, {
                KLog.e(TAG, "getAppsToHelper error:$it")
                // Null, not an empty list, marks a failure, so observers can tell an error from no
                // results.
                mViewData.searchAppLiveData.postValue(null)
            }
        )
    }

    /**
     * Keeps one entry per package_name and drops entries whose package_name is null. Walking
     * backwards makes the last occurrence win, and the output order is reversed: [A1, B, A2] gives
     * [A2, B].
     */
    private fun filterSearchApp(appList: List<SearchAppBean>): List<SearchAppBean> {
        val uniqueApp = mutableMapOf<String, SearchAppBean>()
        for (app in appList.reversed()) {
            val packageName = app.package_name ?: continue
            if (!uniqueApp.containsKey(packageName)) {
                uniqueApp[packageName] = app
            }
        }
        return uniqueApp.values.toList()
    }

    private fun getAppsToHelperParams(key: String): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["page_size"] = searchPageSize.toString()
        params["page"] = searchPage.toString()
        params["key"] = key
        return params
    }

    /**
     * 协程从本地取历史记录
     */
    fun collectKeywordHistory() {
        if (historyKeywords.isEmpty()) {
            viewModelScope.launch {
                // flowOn moves only the repository's upstream work to IO. Each emission is merged
                // into the set, which ignores repeats, and is republished newest first.
                AppSearchHistoryRepository.getHistory().flowOn(Dispatchers.IO).collect {
                    historyKeywords.addAll(it)
                    mViewData.keywordHistoryLiveData.postValue(historyKeywords.reversed())
                }
            }
        } else {
            //倒序展示
            mViewData.keywordHistoryLiveData.postValue(historyKeywords.reversed())
        }
    }

    /**
     * 保存搜索记录，最多只保存10条记录
     */
    fun saveHistory(keyword: String) {
        KLog.d(TAG, "saveHistory:$keyword")
        // Removing and re-adding moves a repeated keyword to the end, which makes it the newest.
        if (historyKeywords.contains(keyword)) {
            historyKeywords.remove(keyword)
        }

        historyKeywords.add(keyword)
        // At most one keyword is added per call, so evicting first() keeps the size at 10.
        if (historyKeywords.size > 10) {
            val first = historyKeywords.first()
            historyKeywords.remove(first)
            KLog.d(TAG, "saveHistory remove:$first")
        }

        // Saving runs on IO and is passed a copy of the set.
        val snapshot = historyKeywords.toMutableSet()
        viewModelScope.launch(Dispatchers.IO) {
            AppSearchHistoryRepository.saveHistory(snapshot)
        }
    }

    /**
     * 清空搜索记录
     */
    fun clearHistory() {
        historyKeywords.clear()
        val snapshot = historyKeywords.toMutableSet()
        viewModelScope.launch(Dispatchers.IO) {
            AppSearchHistoryRepository.saveHistory(snapshot)
        }
    }

}
