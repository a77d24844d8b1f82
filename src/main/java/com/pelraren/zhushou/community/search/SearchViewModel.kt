/*
 * Holds the state of the community search screen and sends it out through the live data fields of
 * `ViewData`. The keyword history holds at most 10 entries. It is persisted through
 * `CommunityDataUtils` under one fixed key and published newest first. Article search is paged.
 * `getArticleList` resets the page to 1 and the collected results, and `moreArticleList` fetches
 * the next page only while the previous page came back full. Each page is appended to one list,
 * and a copy of the whole list is published.
 */
package com.pelraren.zhushou.community.search

import androidx.lifecycle.viewModelScope
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.community.HotTopic
import com.pelraren.api.model.community.SearchArticleBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.utils.CommunityDataUtils
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.community.track.TrackCommunity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : BaseViewModel<SearchViewModel.ViewData>() {
    override fun createViewData() = ViewData()
    companion object {
        private const val TAG = "SearchViewModel"
    }

    /**
     * Insertion order runs from oldest to newest, so `reversed()` gives the newest keyword first.
     */
    private val historyKeywords: MutableSet<String> = LinkedHashSet()
    private var pageSize: Int = 10
    private val searchArticleList: MutableList<SearchArticleBean.Data> = mutableListOf()
    private var moreEnable = true

    fun collectKeywordHistory() {
        // Storage is read only when the in-memory set is empty. If the stored set is also empty,
        // every call reads storage again.
        if (historyKeywords.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val strings =
                    CommunityDataUtils.getSet(App.instance, "COMMUNITY_SEARCH_HISTORY_LIST")
                withContext(Dispatchers.Main) {
                    for (string in strings) {
                        historyKeywords.add(string)
                    }
                    mViewData.keywordHistoryLiveData.postValue(historyKeywords.reversed())
                }
            }
        } else {
            mViewData.keywordHistoryLiveData.postValue(historyKeywords.reversed())
        }

    }

    fun saveHistory(keyword: String) {
        KLog.d(TAG, "saveHistory:" + keyword)
        // Removing and then re-adding a keyword moves it to the newest end. For example, [a, b, c]
        // with b saved becomes [a, c, b] and is published as [b, c, a].
        if (historyKeywords.contains(keyword)) {
            historyKeywords.remove(keyword)
        }

        historyKeywords.add(keyword)
        // Saving an 11th distinct keyword drops the oldest one, which is the first in insertion
        // order.
        if (historyKeywords.size > 10) {
            val str = historyKeywords.first()
            historyKeywords.remove(str)
            KLog.d(TAG, "saveHistory remove:" + str)
        }
        // A copy of the set is handed to storage and read on the IO thread, so the main thread
        // may keep changing the original.
        val snapshot = LinkedHashSet(historyKeywords)
        viewModelScope.launch(Dispatchers.IO) {
            CommunityDataUtils.putSet(
                App.instance,
                "COMMUNITY_SEARCH_HISTORY_LIST",
                snapshot
            )
            mViewData.keywordHistoryLiveData.postValue(snapshot.reversed())
        }
    }


    fun clearHistory() {
        historyKeywords.clear()
        viewModelScope.launch(Dispatchers.IO) {
            CommunityDataUtils.putSet(
                App.instance,
                "COMMUNITY_SEARCH_HISTORY_LIST",
                historyKeywords
            )
            mViewData.keywordHistoryLiveData.postValue(historyKeywords.reversed())
        }
    }

    fun getHotTopicList() {
        KLog.d(TAG, "getHotTopicList")
        // Requests page 1 with 6 topics.
        ApiExt.request(ApiService.INSTANCE.getHotTopicList(1, 6)) {
            mViewData.hotTopicLiveData.setValue(it.data)
        }
    }

    var currentTitle = ""
    var currentPage = 1
    /**
     * Starts a new search. The value of `query_keyword_type` is passed only to tracking.
     */
    fun getArticleList(title: String, query_keyword_type: String) {
        KLog.d(TAG, "getArticleList:$title")
        moreEnable = true
        currentTitle = title
        currentPage = 1
        searchArticleList.clear()

        communitySearchByTitle(query_keyword_type)
    }

    fun getSearchHit() {
        ApiExt.request(ApiService.INSTANCE.getSearchHit()) {
            mViewData.searchHit.setValue(it?.content)
        }
    }

    fun moreArticleList(){
        KLog.d(TAG, "moreArticleList:$moreEnable")
        if (!moreEnable) return
        // The page number goes up before the request is made, and `communitySearchByTitle` reads
        // it for that request.
        currentPage++
        communitySearchByTitle("load_more")
    }

    private fun communitySearchByTitle(query_keyword_type: String) {
        ApiExt.request(
            ApiService.INSTANCE.communitySearchByTitle(
                currentTitle,
                currentPage,
                pageSize
            )
        ) {
            // With `pageSize` 10, a page of 10 items keeps loading enabled. A page of 7 items
            // stops it. Null data compares as null against 10, which also stops it.
            moreEnable = it.data?.size == pageSize
            launchIO {
                TrackCommunity.communitySearch(currentTitle,query_keyword_type,it.toTrackJson(),currentPage)
            }
            it.data?.let { it1 -> searchArticleList.addAll(it1) }
            // A new `ArrayList` is published, so observers never hold the internal list that later
            // pages append to.
            mViewData.searchArticleLiveData.setValue(
                ArrayList(searchArticleList)
            )
        }
    }

    class ViewData : BaseViewData() {
        val keywordHistoryLiveData = NewLiveData<List<String>>()
        val hotTopicLiveData = NewLiveData<List<HotTopic.Data>>()
        val searchArticleLiveData = NewLiveData<List<SearchArticleBean.Data>>()
        val searchHit = NewLiveData<String>()
    }
}
