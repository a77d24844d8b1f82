/*
 * Contract for stored search keywords: an observable set of saved entries, plus writes that take a
 * whole set.
 */
package com.pelraren.zhushou.movies.search.history.source

import kotlinx.coroutines.flow.Flow

interface MoviesSearchHistoryDataSource {

    suspend fun getHistory(): Flow<Set<String>>

    suspend fun saveHistory(history: Set<String>)

    suspend fun deleteHistory(history: Set<String>)
}
