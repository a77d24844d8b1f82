/*
 * Repository contract that mirrors the data source: an observable keyword set, and save and delete
 * calls that take whole sets.
 */
package com.pelraren.zhushou.movies.search.history.source

import kotlinx.coroutines.flow.Flow

interface MoviesSearchHistoryRepository {

    suspend fun getHistory(): Flow<Set<String>>

    suspend fun saveHistory(history: Set<String>)

    suspend fun deleteHistory(history: Set<String>)
}
