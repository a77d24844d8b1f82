/*
 * Stores and reads string and string-set values by name in one Preferences DataStore named
 * "CommunityDataStore". Each public put or get method builds a typed key from the name and hands
 * it to the generic putData or getData. Reads take only the first snapshot of the data flow, so
 * they return the value stored at call time and do not watch later changes.
 */
package com.pelraren.frame.base.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object CommunityDataUtils {
    const val SEARCH_HISTORY_KEY = "COMMUNITY_SEARCH_HISTORY_LIST"

    const val HIDE_ARTICLE_KEY = "HIDE_ARTICLE_ID"

    /**
     * The delegate gives one DataStore for this file name to every caller of these methods.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "CommunityDataStore")

    suspend fun putSet(context: Context,key: String, value: Set<String>) {
        val preferencesKey = stringSetPreferencesKey(key)
        putData(context,preferencesKey, value)
    }

    suspend fun getSet(context: Context,key: String): Set<String> {
        val preferencesKey = stringSetPreferencesKey(key)
        return getData(context,preferencesKey, setOf())
    }

    private suspend fun<T> getData(context: Context,key: Preferences.Key<T>, defaultValue:T): T {
         // A read failing with IOException is replaced by empty preferences, so the caller gets
         // the default value; any other error is rethrown.
         return context.dataStore.data.catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .map {
                // A key never written gives the default, e.g. getSet on a new name returns an
                // empty set.
                it[key] ?: defaultValue
            }.first()
    }

    suspend fun putString(context: Context,key: String, value: String) {
        val preferencesKey = stringPreferencesKey(key)
        putData(context,preferencesKey, value)
    }

    suspend fun getString(context: Context,key: String, defaultValue:String): String{
        val preferencesKey = stringPreferencesKey(key)
        return getData(context,preferencesKey,defaultValue)
    }
    
    private suspend fun<T> putData(context: Context,key: Preferences.Key<T>, value:T){
        context.dataStore.edit {
            // The new value replaces the old one, so putSet overwrites a stored set rather than
            // merging into it.
            it[key] = value
        }
    }
}
