/*
 * Persists splash-screen state in a Preferences DataStore named "Splash": an advertising config
 * stored as a JSON string, plus three boolean flags. Each public accessor binds one fixed key and
 * calls a typed private helper, which builds a Preferences key and hands it to the generic
 * getData, getDataFlow or putData. Reads fall back to a caller-given default when the key is
 * absent. Every accessor takes a Context because the DataStore is an extension property on it, and
 * all of them are suspend functions.
 */
package com.pelraren.frame.base.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.pelraren.api.model.config.AdvertisingConfigBean
import com.pelraren.utils.util.GsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object SplashDataUtil {
    /**
     * 广告配置
     */
    private const val ADVERTISING_CONFIG: String = "AdvertisingConfig"

    /**
     * 初次启动视频是否播放过
     */
    private const val INITIAL_VIDEO_SHOWED: String = "InitialVideoShowed"

    /**
     * 初次启动同意协议是否显示过
     */
    private const val INITIAL_PRIVACY_SHOWED: String = "InitialPrivacyShowed"

    /**
     * 授权同意弹框是否点击过
     */
    private const val AUTH_CONSENT_DIALOG: String = "AuthConsentDialog"

    /**
     * The preferencesDataStore delegate yields one DataStore instance for the "Splash" file,
     * whichever Context calls it, so every accessor here shares the same store and its updates.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "Splash"
    )

    suspend fun putAdvertisingConfig(context: Context, advertisingConfigBean: AdvertisingConfigBean?) {
        // The !! throws if toJson returns null, so in that case nothing is written.
        val data = GsonUtils.toJson(advertisingConfigBean)!!
        putString(context, ADVERTISING_CONFIG, data)
    }

    suspend fun getAdvertisingConfig(context: Context): AdvertisingConfigBean? {
        // An absent key yields the empty default, which the check below turns into null rather
        // than passing it to fromJson.
        val result = getString(context, ADVERTISING_CONFIG, "")
        return if (result.isNotEmpty()) {
            GsonUtils.fromJson(result, AdvertisingConfigBean::class.java)
        } else {
            null
        }
    }

    /**
     * 播放过初次启动视频
     */
    suspend fun putInitialVideoShowed(context: Context, isShowed: Boolean) {
        putBoolean(context, INITIAL_VIDEO_SHOWED, isShowed)
    }

    suspend fun getInitialVideoShowed(context: Context): Boolean {
        // Defaults to false, so a fresh install reports the video as not yet played.
        return getBoolean(context, INITIAL_VIDEO_SHOWED, false)
    }

    /*是否显示过协议同意*/
    suspend fun putAgreePrivacyShowed(context: Context, isShowed: Boolean) {
        putBoolean(context, INITIAL_PRIVACY_SHOWED, isShowed)
    }

    suspend fun getAgreePrivacyShowed(context: Context): Boolean {
        return getBoolean(context, INITIAL_PRIVACY_SHOWED, false)
    }

    /**
     * Unlike getAgreePrivacyShowed, this returns a live stream that emits again whenever the store
     * changes, not a one-off value.
     */
    suspend fun getAgreePrivacyShowedFlow(context: Context): Flow<Boolean> {
        return getBooleanFlow(context, INITIAL_PRIVACY_SHOWED, false)
    }

    suspend fun putAuthConsentDialog(context: Context, isShowed: Boolean) {
        putBoolean(context, AUTH_CONSENT_DIALOG, isShowed)
    }

    suspend fun getAuthConsentDialog(context: Context): Boolean {
        // Unlike the other flags, this defaults to true when the key was never written.
        return getBoolean(context, AUTH_CONSENT_DIALOG, true)
    }

    /****************************************以下是基础用法，继续进行封装***********************************************/

    private suspend fun putBoolean(context: Context, key: String, boolean: Boolean) {
        putData(context, booleanPreferencesKey(key), boolean)
    }

    private suspend fun getBoolean(context: Context, key: String, default: Boolean): Boolean {
        return getData(context, booleanPreferencesKey(key), default)
    }

    private suspend fun getBooleanFlow(context: Context, key: String, default: Boolean): Flow<Boolean> {
        return getDataFlow(context, booleanPreferencesKey(key), default)
    }

    private suspend fun putString(context: Context, key: String, str: String) {
        putData(context, stringPreferencesKey(key), str)
    }

    private suspend fun getString(context: Context, key: String, str: String): String {
        return getData(context, stringPreferencesKey(key), str)
    }

    /**
     * 读取数据操作，是一个挂起函数
     *
     * @param context 上下文
     * @param key     存储key
     * @param default 存储默认值
     * @param <T>     类型
     * @return 返回读取到的值
     */
    private suspend fun <T> getData(context: Context, key: Preferences.Key<T>, default: T): T {
        // first() takes the current snapshot and stops collecting, so this is a single read, not a
        // subscription.
        return context.dataStore.data
            .map { preferences ->
                preferences[key] ?: default
            }
            .first()
    }

    /**
     * 读取数据操作，返回数据流
     *
     * @param context 上下文
     * @param key     存储key
     * @param default 存储默认值
     * @param <T>     类型
     * @return 返回读取到的值的数据流
     */
    private suspend fun <T> getDataFlow(
        context: Context,
        key: Preferences.Key<T>,
        default: T
    ): Flow<T> {
        // The Flow is cold: nothing is read until it is collected, and it then keeps emitting on
        // each store update, including updates to unrelated keys.
        return context.dataStore.data
            .map { preferences ->
                preferences[key] ?: default
            }
    }

    /**
     * 存储数据操作，是一个挂起函数
     *
     * @param context 上下文
     * @param key     存储key
     * @param value   存储值
     * @param <T>     类型
     */
    private suspend fun <T> putData(context: Context, key: Preferences.Key<T>, value: T) {
        // edit performs an atomic read-modify-write and suspends until the change is persisted, so
        // a later getData sees the new value.
        context.dataStore.edit { settings ->
            settings[key] = value
        }
    }
}
