/*
 * Backs a movie search screen: it loads and saves a set of past keywords, runs full-name and
 * prefix searches, and adds or removes favorites. Every result goes out through the LiveData
 * fields of ViewData. The in-memory historyKeywords set is the source for every history save, so
 * collectKeywordHistory should run before searches, or a save passes only the keywords added
 * since. Collect and delete calls send nothing when there is no user.
 */
package com.pelraren.zhushou.movies.search

import androidx.lifecycle.viewModelScope
import com.pelraren.api.ApiExt.request
import com.pelraren.api.ApiExt.toRequestBody
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.Record
import com.pelraren.api.model.movies.Records
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.movies.search.history.source.MoviesSearchHistoryRepositoryImpl
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SearchWordViewModel : BaseViewModel<SearchWordViewModel.ViewData>() {

    /**
     * Each loaded history emission is merged in, so the set only grows until clearHistory, and a
     * repeated keyword is kept once.
     */
    private val historyKeywords: MutableSet<String> = mutableSetOf()

    fun collectKeywordHistory() {
        viewModelScope.launch {
            val history = MoviesSearchHistoryRepositoryImpl.getHistory()
            // flowOn moves only the upstream reading to IO, so the collect block, which sets
            // LiveData values, runs on the viewModelScope dispatcher.
            history.flowOn(Dispatchers.IO).collect {
                mViewData.keywordHistoryLiveData.value = it
                historyKeywords.addAll(it)
            }
        }
    }

    private fun saveHistory(keyword: String) {
        historyKeywords.add(keyword)
        // The copy is taken before switching to IO, so the background save never reads the set
        // while later calls change it.
        val snapshot = historyKeywords.toSet()
        viewModelScope.launch(Dispatchers.IO) {
            MoviesSearchHistoryRepositoryImpl.saveHistory(snapshot)
        }
    }

    fun clearHistory() {
        historyKeywords.clear()
        // This saves an empty snapshot, which empties the stored history, but
        // keywordHistoryLiveData is not updated here.
        val snapshot = historyKeywords.toSet()
        viewModelScope.launch(Dispatchers.IO) {
            MoviesSearchHistoryRepositoryImpl.saveHistory(snapshot)
        }
    }

    fun clearSearchData() {
        mViewData.run {
            // All four search fields become null, including the collect state.
            searchPrefixNameListLiveData.value = null
            searchNameListLiveData.value = null
            searchNameLiveData.value = null
            recommendCollectStateLiveData.value = null
        }
    }

    // 输入完整的名字搜索
    fun searchVideoNameByName(name: String? = null) {
        mViewData.searchNameLiveData.value = name
        // Both null and "" take the else branch, where the list becomes empty and no history is
        // saved.
        if (name?.isNotEmpty() == true) {
            // 保存搜索历史
            saveHistory(name)
            TrackManagerMovie.trackAppAddOrRemoveFavoritesKeyWord = name
            // This requests page 1 with 10 results. Missing user fields are sent as empty strings,
            // and an error also clears the list.
            request(
                ApiService.INSTANCE.searchVideoNameByName(
                    userDb?.openId ?: "",
                    userDb?.token ?: "",
                    userDb?.accessToken ?: "",
                    name, 10, 1, true
                ),
                success = {
                    mViewData.searchNameListLiveData.value = it?.records
                },
                error = {
                    mViewData.searchNameListLiveData.value = listOf()
                }
            )
        } else {
            mViewData.searchNameListLiveData.value = listOf()
        }
    }

    // 输入的关键字
    fun searchVideoNameByPrefixName(prefixName: String) {
        // There is no error handler, so a failed prefix request leaves the previous suggestions in
        // place.
        if (prefixName.isEmpty()) {
            mViewData.searchPrefixNameListLiveData.value = listOf()
            return
        }
        request(
            ApiService.INSTANCE.searchVideoNameByPrefixName(prefixName, 10, 1),
            success = {
                mViewData.searchPrefixNameListLiveData.value = it?.records
            }
        )
    }

    // 收藏视频
    fun collectAsset(record: Record, position: Int = -1) {
        // gmId must be non-null because the !! throws otherwise. With no user, nothing is sent.
        userDb?.let {
            request(
                ApiService.INSTANCE.collectAsset(
                    it.openId,
                    it.token,
                    it.accessToken,
                    0,
                    record.gmId!!,
                    record.name ?: "",
                    0
                ),
                success = {
                    if (position > -1) {
                        // The default position of -1 posts nothing; for example, position 3 posts
                        // (3, true). The favorite upload runs whatever the position.
                        mViewData.recommendCollectStateLiveData.postValue(
                            position to true
                        )
                    }
                    TaskSystemUpload.uploadFavoriteMovie()
                },
                error = {
                }
            )
        }
    }

    fun collectDelete(record: Record, position: Int = -1) {
        // The body carries collectType 0 and a one-element resourceIds list.
        val params = HashMap<String, Any>()
        params["collectType"] = 0
        params["resourceIds"] = listOf(record.gmId)
        userDb?.let { user ->
            request(
                ApiService.INSTANCE.collectDelete(
                    user.openId,
                    user.token,
                    user.accessToken,
                    params.toRequestBody()
                ),
                success = {
                    if (position > -1) {
                        mViewData.recommendCollectStateLiveData.postValue(
                            position to false
                        )
                    }
                },
                error = {
                }
            )
        }
    }

    override fun createViewData(): ViewData = ViewData()

    class ViewData : BaseViewData() {
        val searchNameLiveData = NewLiveData<String>()
        var searchPrefixNameListLiveData = NewLiveData<List<Records>>()
        var searchNameListLiveData = NewLiveData<List<Record>>()
        val keywordHistoryLiveData = SameLiveData<Set<String>>()
        // Holds the list position and whether that row is now collected.
        val recommendCollectStateLiveData = SameLiveData<Pair<Int, Boolean>>()
    }
}
