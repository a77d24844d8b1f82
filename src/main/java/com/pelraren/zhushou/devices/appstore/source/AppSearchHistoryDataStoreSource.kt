/*
 * Persists the app search history as one string set in a Preferences DataStore file named
 * APP_SEARCH, under the key APP_HISTORY_LIST. Reads come as a Flow that yields an empty set when
 * nothing is stored, and both writes replace the whole stored set.
 */
package com.pelraren.zhushou.devices.appstore.source

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * AppSearchHistoryDataStoreSource
 * 说明：搜索历史
 */
class AppSearchHistoryDataStoreSource(private val context: Context) {

    /**
     * The preferencesDataStore delegate creates the DataStore lazily from the Context it is read
     * on.
     */
    private val Context.datastore by preferencesDataStore(name = DATA_STORE_FILE)

    companion object {
        const val DATA_STORE_FILE = "APP_SEARCH"
        val DATA_STORE_KEY = stringSetPreferencesKey("APP_HISTORY_LIST")
    }


    /**
     * 获取历史结果
     */
    suspend fun getHistory(): Flow<Set<String>> {
        return context.datastore.data
            .catch {
                // A read IOException becomes empty preferences, so collectors get an empty set
                // instead of a failure. Other errors are rethrown.
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .map {
                it[DATA_STORE_KEY] ?: setOf()
            }
    }


    /**
     * 保存历史记录
     */
    suspend fun saveHistory(history: Set<String>) {
        context.datastore.edit {
            // This overwrites the stored set rather than merging, so callers pass the complete new
            // history.
            it[DATA_STORE_KEY] = history
        }
    }

    /**
     * 删除历史记录
     */
    suspend fun deleteHistory(history: Set<String>) {
        context.datastore.edit {
            // This works the same as saveHistory: the caller passes the set that remains after
            // removing entries.
            it[DATA_STORE_KEY] = history
        }
    }
}
