/*
 * A singleton facade over one AppSearchHistoryDataStoreSource built from the application instance.
 * It forwards reads and writes unchanged, so all callers share the same stored history.
 */
package com.pelraren.zhushou.devices.appstore.source

import com.pelraren.frame.base.application.App
import kotlinx.coroutines.flow.Flow

/**
 * AppSearchHistoryRepository
 * 说明：搜索历史
 */
object AppSearchHistoryRepository {


    /**
     * Built when the object is first accessed, so App.Companion.instance must already be available
     * by then.
     */
    private val searchHistoryDataSource: AppSearchHistoryDataStoreSource =
        AppSearchHistoryDataStoreSource(App.Companion.instance)


    /**
     * 获取历史结果
     */
    suspend fun getHistory(): Flow<Set<String>> {
        return searchHistoryDataSource.getHistory()
    }


    /**
     * 保存历史记录
     */
    suspend fun saveHistory(historyKeywords: Set<String>) {
        searchHistoryDataSource.saveHistory(historyKeywords)
    }


    /**
     * 删除历史记录
     */
    suspend fun deleteHistory(historyKeywords: Set<String>) {
        searchHistoryDataSource.deleteHistory(historyKeywords)
    }
}
