/*
 * Process-wide singleton that passes each call unchanged to a DataStore-backed history source,
 * created once from the application instance.
 */
package com.pelraren.zhushou.movies.search.history.source

import com.pelraren.frame.base.application.App

object MoviesSearchHistoryRepositoryImpl : MoviesSearchHistoryRepository {

    private val searchHistoryDataSource = MoviesSearchHistoryDataStoreSource(App.instance)

    override suspend fun getHistory() = searchHistoryDataSource.getHistory()

    override suspend fun saveHistory(historyKeywords: Set<String>) {
        searchHistoryDataSource.saveHistory(historyKeywords)
    }

    /**
     * Passes the set on as it is, and the source stores it as the new history.
     */
    override suspend fun deleteHistory(historyKeywords: Set<String>) {
        searchHistoryDataSource.deleteHistory(historyKeywords)
    }
}
