/*
 * Keeps engagement counters and a display rule in one Preferences DataStore and decides whether a
 * prompt should be shown. The config (thresholds and a time window) and the counter record are
 * each stored as a Gson JSON string under their own key, beside a boolean shown flag and an int
 * version. The two count methods read config, counters and flag, restart a counter whose window
 * has passed, increment it and write the record back. showInviteComment reads the same three
 * values and checks each counter against its threshold within the window. Every read takes one
 * snapshot of the store and every write goes through a single edit.
 */
package com.pelraren.frame.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.pelraren.api.model.config.InviteCommentBean
import com.pelraren.api.model.config.InviteCommentData
import com.pelraren.utils.util.GsonUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object InviteCommentDataUtils {
    private const val INVITE_COMMENT_CONFIG = "InviteCommentConfig"
    private const val INVITE_COMMENT = "InviteComment"
    private const val HAD_SHOW_INVITE_COMMENT = "hadShowInviteComment"
    private const val SUGGESTION_VERSION = "suggestionVersion"


    /**
     * One DataStore file per process, reached through any Context, holds every key this object
     * uses.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = INVITE_COMMENT)


    // The market check only gates the article condition; the collect-movie condition alone is enough.
    suspend fun showInviteComment(context: Context): Boolean {
        // True only while the flag is unset and one condition holds. Example with articleLevel 3
        // and timeStep 86400000: articleCount 3 with firstArticleTime one hour ago passes, but the
        // same count two days later fails.
        var isShow = false
        val hadShow = hadShowInviteComment(context)
        val bean = getInviteCommentConfig(context)
        val data = getInviteComment(context)
        val time = System.currentTimeMillis()
        if (!hadShow
            && (hasAnyMarketAvailable(context) && data.articleCount >= bean.articleLevel && data.firstArticleTime + bean.timeStep >= time
                    || data.collectMovieCount >= bean.collectMovieLevel && data.firstCollectMovieTime + bean.timeStep >= time)
        ) {
            isShow = true
        }
        return isShow
    }

    private fun hasAnyMarketAvailable(context: Context): Boolean {
        val intent = Intent()
        // An empty result from queryIntentActivities means no installed activity handles the
        // market URI for this package, so the article condition cannot pass.
        intent.setData(Uri.parse("market://details?id=" + context.applicationContext?.packageName))
        val list =
            context.applicationContext?.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY) as List<ResolveInfo>
        return list.isNotEmpty()
    }

    suspend fun countArticle(context: Context) {
        val hadShow = hadShowInviteComment(context)
        val bean = getInviteCommentConfig(context)
        val data = getInviteComment(context)
        // A negative threshold turns article counting off, so the stored record is left as it is.
        if (bean.articleLevel < 0) return
        if (hadShow) return
        val time = System.currentTimeMillis()
        // Once the window has passed, the count restarts. Example with a seven-day window: a first
        // visit on day 0 and a call on day 8 reset the count to 0, and the lines below raise it to
        // 1 with the current time as the new start.
        if (data.firstArticleTime + bean.timeStep < time) {
            data.articleCount = 0
            data.firstArticleTime = 0L
        }
        // Only the first count in a window stamps the start time, so later counts keep the
        // original start.
        data.articleCount++
        if (data.articleCount == 1) {
            data.firstArticleTime = time
        }
        putInviteComment(context, data)
    }

    /**
     * Same flow as countArticle, applied to the collect-movie counter, with its own threshold and
     * start time but the shared timeStep.
     */
    suspend fun countCollectMovie(context: Context) {
        val hadShow = hadShowInviteComment(context)
        val bean = getInviteCommentConfig(context)
        val data = getInviteComment(context)
        if (bean.collectMovieLevel < 0) return
        if (hadShow) return
        val time = System.currentTimeMillis()
        if (data.firstCollectMovieTime + bean.timeStep < time) {
            data.collectMovieCount = 0
            data.firstCollectMovieTime = 0L
        }
        data.collectMovieCount++
        if (data.collectMovieCount == 1) {
            data.firstCollectMovieTime = time
        }
        putInviteComment(context, data)
    }

    private suspend fun setLoadedArticle(context: Context) {
        val bean = getInviteCommentConfig(context)
        bean.isLoadedArticle = true
        putInviteCommentConfig(context, bean)
    }

    /**
     * Writes through putString directly, because putInviteCommentConfig would copy the stored
     * isLoadedArticle back over the new value.
     */
    suspend fun putLoadedArticle(context: Context, isLoadedArticle: Boolean) {
        val bean = getInviteCommentConfig(context)
        bean.isLoadedArticle = isLoadedArticle
        val json = GsonUtils.toJson(bean)
        putString(context, INVITE_COMMENT_CONFIG, json)
    }

    /**
     * The stored isLoadedArticle replaces the one on the incoming bean, so saving a fresh config
     * keeps that flag; only putLoadedArticle changes it.
     */
    suspend fun putInviteCommentConfig(context: Context, inviteCommentBean: InviteCommentBean) {
        val bean = getInviteCommentConfig(context)
        inviteCommentBean.isLoadedArticle = bean.isLoadedArticle
        val json = GsonUtils.toJson(inviteCommentBean)
        putString(context, INVITE_COMMENT_CONFIG, json)
    }


    /**
     * A missing key reads as an empty string, which yields a default-constructed bean instead of a
     * Gson parse.
     */
    suspend fun getInviteCommentConfig(context: Context): InviteCommentBean {
        val json = getString(context, INVITE_COMMENT_CONFIG, "")
        return if (json.isNotEmpty()) GsonUtils.fromJson<InviteCommentBean>(json, InviteCommentBean::class.java) else InviteCommentBean()
    }

    suspend fun putInviteComment(context: Context, inviteCommentData: InviteCommentData) {
        val json = GsonUtils.toJson(inviteCommentData)
        putString(context, INVITE_COMMENT, json)
    }


    /**
     * As with the config, an absent record yields a new InviteCommentData, so counting starts from
     * its defaults.
     */
    suspend fun getInviteComment(context: Context): InviteCommentData {
        val json = getString(context, INVITE_COMMENT, "")
        return if (json.isNotEmpty()) GsonUtils.fromJson<InviteCommentData>(json, InviteCommentData::class.java) else InviteCommentData()
    }


    suspend fun setShowInviteComment(context: Context, hadShowInviteComment: Boolean) {
        putBoolean(context, HAD_SHOW_INVITE_COMMENT, hadShowInviteComment)
    }


    /**
     * Reads false until setShowInviteComment has stored a value.
     */
    suspend fun hadShowInviteComment(context: Context): Boolean {
        return getBoolean(context, HAD_SHOW_INVITE_COMMENT, false)
    }
    suspend fun putSuggestionVersion(context: Context, suggestionVersion: Int){
        putInt(context, SUGGESTION_VERSION,suggestionVersion)
    }
    suspend fun getSuggestionVersion(context: Context): Int{
        // Gives -1 when no version has been stored.
        return getInt(context, SUGGESTION_VERSION, -1)
    }

    private suspend fun putString(context: Context, key: String, value: String) {
        val dataStoreKey = stringPreferencesKey(key)
        putData(context, dataStoreKey, value)
    }


    private suspend fun getString(context: Context, key: String, defaultValue: String): String {
        val dataStoreKey = stringPreferencesKey(key)
        return getData(context, dataStoreKey, defaultValue)
    }

    private suspend fun putBoolean(context: Context, key: String, value: Boolean) {
        val dataStoreKey = booleanPreferencesKey(key)
        putData(context, dataStoreKey, value)
    }

    private suspend fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        val dataStoreKey = booleanPreferencesKey(key)
        return getData(context, dataStoreKey, defaultValue)
    }

    private suspend fun getInt(context: Context, key: String, defaultValue: Int): Int {
        val dataStoreKey = intPreferencesKey(key)
        return getData(context, dataStoreKey, defaultValue)
    }

    private suspend fun putInt(context: Context, key: String, value: Int) {
        val dataStoreKey = intPreferencesKey(key)
        putData(context, dataStoreKey, value)
    }

    /**
     * Takes the first emitted snapshot of the store's data flow; a key absent from it yields
     * initialValue.
     */
    private suspend fun <T> getData(context: Context, key: Preferences.Key<T>, initialValue: T): T {
        return context.dataStore.data
            .map { preferences ->
                preferences[key] ?: initialValue
            }.first()
    }

    /**
     * Each call is its own edit transaction and changes one key, so a read followed by a put
     * elsewhere in this object is not one atomic step.
     */
    private suspend fun <T> putData(context: Context, key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

}
