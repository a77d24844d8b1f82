/*
 * Stores and reads typed app settings in one Preferences DataStore named "TVControl", attached to
 * any Context through a delegated extension property. Each typed put/get method builds a key of
 * matching type from its string name and hands it to one of two generic helpers: one reads the
 * first snapshot of the data flow, the other applies an edit. The named wrappers at the end call
 * these through runBlocking, so callers outside coroutines block their thread until the disk read
 * or write completes.
 */
package com.pelraren.control.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object DataUtils {

    /**
     * The delegate gives a single DataStore per process for this file name, so every call here
     * shares the same instance whichever Context is passed.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "TVControl")

    suspend fun putString(context: Context, key: String, value: String) {
        putData(context, stringPreferencesKey(key), value)
    }

    suspend fun getString(context: Context, key: String, defaultValue: String): String {
        return getData(context, stringPreferencesKey(key), defaultValue)
    }

    suspend fun putBoolean(context: Context, key: String, value: Boolean) {
        putData(context, booleanPreferencesKey(key), value)
    }

    suspend fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return getData(context, booleanPreferencesKey(key), defaultValue)
    }

    suspend fun getInt(context: Context, key: String, defaultValue: Int): Int {
        return getData(context, intPreferencesKey(key), defaultValue)
    }

    suspend fun putInt(context: Context, key: String, value: Int) {
        putData(context, intPreferencesKey(key), value)
    }

    suspend fun getLong(context: Context, key: String, defaultValue: Long): Long {
        return getData(context, longPreferencesKey(key), defaultValue)
    }

    suspend fun putLong(context: Context, key: String, value: Long) {
        putData(context, longPreferencesKey(key), value)
    }

    private suspend fun <T> getData(
        context: Context,
        key: Preferences.Key<T>,
        defaultValue: T
    ): T {
        // first() takes the current stored snapshot and stops collecting; an absent key falls back
        // to the caller's default, so an unset "alarm_up_init" yields "".
        return context.dataStore.data
            .map { preferences -> preferences[key] ?: defaultValue }
            .first()
    }

    private suspend fun <T> putData(context: Context, key: Preferences.Key<T>, value: T) {
        // edit applies the change as one transaction and suspends until it has been written.
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    fun getAlarmUpInit(context: Context): String {
        return runBlocking {
            getString(context, "alarm_up_init", "")
        }
    }

    fun saveAlarmUpInit(context: Context, data: String) {
        runBlocking {
            putString(context, "alarm_up_init", data)
        }
    }

    /**
     * Defaults to true, so the dialog counts as needed until false has been saved.
     */
    fun getIsNeedShowBluetoothRemoteTipsDialog(context: Context): Boolean {
        return runBlocking {
            getBoolean(context, "is_need_show_bluetooth_remote_tips_dialog", true)
        }
    }

    fun saveNeedShowBluetoothRemoteTipsDialog(context: Context, data: Boolean) {
        runBlocking {
            putBoolean(context, "is_need_show_bluetooth_remote_tips_dialog", data)
        }
    }

}
