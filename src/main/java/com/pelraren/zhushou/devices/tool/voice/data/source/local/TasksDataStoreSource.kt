/*
 * Stores a set of command strings in a Preferences DataStore under a single string-set key. Reads
 * return a Flow that emits the set again whenever it is stored anew. Writes replace the whole set
 * in one transactional edit.
 */
package com.pelraren.zhushou.devices.tool.voice.data.source.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey
import androidx.datastore.preferences.preferencesDataStore
import com.pelraren.zhushou.devices.tool.voice.data.source.TasksDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

class TasksDataStoreSource(private val context: Context) :
    TasksDataSource {

    companion object {
        const val DATA_STORE_FILE = "VOICE_CMD"
        /**
         * This key holds the entire command set, and a missing key reads back as an empty set.
         */
        val CMD_SET_KEY = stringSetKey("CMD_SET_LIST")
    }

    /**
     * The DataStore is created lazily on first use, backed by a preferences file named
     * DATA_STORE_FILE and reached through the context passed to the constructor.
     */
    private val Context.datastore: DataStore<Preferences> by preferencesDataStore(
        name = DATA_STORE_FILE
    )

    override suspend fun getTasks(): Flow<Set<String>> {
        // Each emitted Preferences maps to the stored set, or to an empty set when the key is
        // absent, so collectors never receive null.
        return context.datastore.data
            .catch { exception ->
                // A read failure yields empty preferences instead of ending the flow
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                preferences[CMD_SET_KEY] ?: setOf()
            }
    }

    override suspend fun saveTasks(tasks: Set<String>) {
        // The stored value is overwritten, not merged, so any entries missing from tasks are
        // dropped.
        context.datastore.edit { preferences ->
            preferences[CMD_SET_KEY] = tasks
        }
    }

    // Stores the given set as the new command list
    override suspend fun deleteTasks(tasks: Set<String>) {
        context.datastore.edit { preferences ->
            preferences[CMD_SET_KEY] = tasks
        }
    }
}
