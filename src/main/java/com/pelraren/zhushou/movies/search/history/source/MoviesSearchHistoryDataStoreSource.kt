/*
 * Persists search keywords as one string set in a Preferences DataStore file. getHistory turns
 * each stored snapshot into the set under the key, or an empty set when that key is absent. Both
 * writes replace the whole stored set in one edit.
 */
package com.pelraren.zhushou.movies.search.history.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

class MoviesSearchHistoryDataStoreSource(private val context: Context) : MoviesSearchHistoryDataSource {

    companion object {
        const val DATA_STORE_FILE = "MOVIES_SEARCH"
        val DATA_STORE_KEY = stringSetPreferencesKey("HISTORY_LIST")
    }

    /**
     * The preferencesDataStore delegate builds the DataStore for the MOVIES_SEARCH file the first
     * time it is read on a Context.
     */
    private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_FILE)

    override suspend fun getHistory(): Flow<Set<String>> {
        val flow = context.datastore.data
            // A read failure yields empty preferences; any other error is rethrown
            .catch { exception ->
                if (exception is IOException) {
                    // The map below turns empty preferences into an empty set, so readers see no
                    // history instead of an error.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { it[DATA_STORE_KEY] ?: emptySet() }
        return flow
    }

    override suspend fun saveHistory(history: Set<String>) {
        context.datastore.edit { it[DATA_STORE_KEY] = history }
    }

    override suspend fun deleteHistory(history: Set<String>) {
        // Does the same write as saveHistory, so the set passed in becomes the stored history; it
        // is not the set of entries to remove.
        context.datastore.edit { it[DATA_STORE_KEY] = history }
    }
}
