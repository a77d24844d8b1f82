package com.pelraren.frame.base.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object DataUtils {
    /**
     * The delegate gives one DataStore per process for the "PelrarenApp" file. Declare it only here,
     * because a second DataStore on the same file fails at runtime.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("PelrarenApp")

    /**
     * 存字符串
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    suspend fun putString(context: Context, key: String, value: String) {
        // Keys are matched by name, so a name must always be used with the same type across put
        // and get.
        return putData(context, stringPreferencesKey(key), value)
    }


    /**
     * 取字符串，可以设置默认值
     * @param context 上下文
     * @param key 键
     * @return Flow<String> 返回一个flow对象，可以进行监听，数据发生变化会触发这里
     */
    fun getStringFlow(context: Context, key: String, defaultValue: String): Flow<String> {
        // Emits the current value first, then again on every change to the store, including
        // changes to other keys.
        return getDataFlow(context, stringPreferencesKey(key), defaultValue)
    }

    /**
     * 同步取字符串，可以设置默认值
     * @param context 上下文
     * @param key 键
     * @return String 返回取到的值
     */
    suspend fun getString(context: Context, key: String, defaultValue: String): String {
        // Suspends until the file has been read once; a missing key yields defaultValue.
        return getData(context, stringPreferencesKey(key), defaultValue)
    }

    /**
     * 存入布尔值
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    suspend fun putBoolean(context: Context, key: String, value: Boolean) {
        return putData(context, booleanPreferencesKey(key), value)
    }

    /**
     * 同步取出布尔值，可以设置默认值
     * @param context 上下文
     * @param key 键
     * @param defaultValue 默认
     * @return Boolean 返回取到的值
     */
    suspend fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return getData(context, booleanPreferencesKey(key), defaultValue)
    }

    /**
     * 异步取布尔值，返回flow对象，会根据数据的修改次改变
     * @param context 上下文
     * @param key 键
     * @param defaultValue 值  默认
     * @return Flow<Boolean> 返回取到的值
     */
    fun getBooleanFlow(context: Context, key: String, defaultValue: Boolean): Flow<Boolean> {
        return getDataFlow(context, booleanPreferencesKey(key), defaultValue)
    }

    /**
     * 同步取Int值
     * @param context 上下文
     * @param key 键
     * @param defaultValue 默认
     * @return Int 返回取到的值
     */
    suspend fun getInt(context: Context, key: String, defaultValue: Int): Int {
        return getData(context, intPreferencesKey(key), defaultValue)
    }

    /**
     * 拿到Int值的flow
     * @param context 上下文
     * @param key 键
     * @param defaultValue 默认
     * @return Flow<Int> 返回取到的值
     */
    fun getIntFlow(context: Context, key: String, defaultValue: Int): Flow<Int> {
        return getDataFlow(context, intPreferencesKey(key), defaultValue)
    }

    /**
     * 存Int到DataStore
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    suspend fun putInt(context: Context, key: String, value: Int) {
        return putData(context, intPreferencesKey(key), value)
    }

    /**
     * 从DataStore中拿到Long
     * @param context 上下文
     * @param key 键
     * @param defaultValue 默认
     * @return Long
     */
    suspend fun getLong(context: Context, key: String, defaultValue: Long): Long {
        return getData(context, longPreferencesKey(key), defaultValue)
    }

    /**
     * 存Long值到DataStore中
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    suspend fun putLong(context: Context, key: String, value: Long) {
        return putData(context, longPreferencesKey(key), value)
    }

    /**
     * Like getLongFlow's siblings, emits defaultValue while the key is absent.
     */
    fun getLongFlow(context: Context, key: String, defaultValue: Long): Flow<Long> {
        return getDataFlow(context, longPreferencesKey(key), defaultValue)
    }

    /**
     * 添加Set到DataStore中
     * @param context 上下文
     * @param key key值
     * @param value 值
     */
    suspend fun putSet(context: Context, key: String, value: Set<String>) {
        // Replaces the whole stored set; it does not merge with earlier contents.
        return putData(context, stringSetPreferencesKey(key), value)
    }

    /**
     * 从DataStore中拿到Set
     * @param context 上下文
     * @param key key值
     */
    suspend fun getSet(context: Context, key: String): Set<String> {
        // Returns an empty set when the key was never written.
        return getData(context, stringSetPreferencesKey(key), setOf())
    }

    /**
     * Emits an empty set until the key is written.
     */
    fun getSetFlow(context: Context, key: String): Flow<Set<String>> {
        return getDataFlow(context, stringSetPreferencesKey(key), setOf())
    }

    /**
     * 写入DataStore
     * @param context 上下文
     * @param key Preferences.Key<T>
     * @param value 值
     */
    private suspend fun <T> putData(
        context: Context,
        key: Preferences.Key<T>,
        value: T
    ) {
        // edit runs as one atomic read-modify-write and suspends until it is persisted; write
        // failures surface as exceptions from this call.
        context.dataStore.edit { data ->
            data[key] = value
        }
    }


    /**
     * 获取DataStore的flow
     *
     * @param context 上下文
     * @param key Preferences.Key<T>
     * @param defaultValue 默认
     */
    private fun <T> getDataFlow(
        context: Context,
        key: Preferences.Key<T>,
        defaultValue: T
    ): Flow<T> {
        // There is no catch here, so a read error in the store's data flow reaches every collector
        // and every getData caller.
        return context.dataStore.data
            .map { data ->
                data[key] ?: defaultValue
            }
    }

    /**
     * 获取DataStore的值
     * @param context 上下文
     * @param key Preferences.Key<T>
     * @param defaultValue 默认
     */
    private suspend fun <T> getData(
        context: Context,
        key: Preferences.Key<T>,
        defaultValue: T
    ): T {
        // first() cancels the collection after one value, so this is a one-shot snapshot, not a
        // subscription.
        return getDataFlow(context, key, defaultValue).first()
    }

}
