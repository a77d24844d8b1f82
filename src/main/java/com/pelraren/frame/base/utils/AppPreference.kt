/*
 * Stores app settings in one private SharedPreferences file through a lazily created singleton.
 * init must run with a Context before the properties take effect. Until then mDataPreference is
 * null, so every setter does nothing and every getter returns its fallback. Each property reads
 * with a default and writes through an editor with apply, and its getter and setter are
 * synchronized on the shared instance. deviceId is the exception: it is read from UniqueIDUtils on
 * each access rather than from the file.
 */
package com.pelraren.frame.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.pelraren.frame.base.application.App
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor leaves instance, or getInstance() for Java-style callers, as the only
 * way to obtain the object.
 */
class AppPreference private constructor() {
    var TAG: String = "PreferenceModule"
    private val COUPON_DATA_XML = "pelraren_data.xml"
    private val KEY_DEVICE_INFO = "KEY_DEVICE_INFO"
    private val PER_USER_MODEL = "per_user_model"
    private val KEY_LICENSE_AGREE = "privacy_agreement"
    private val KEY_TAG_HISTORY_SEARCH = "KEY_TAG_HISTORY_SEARCH"
    private val KEY_CP01_REMOTE_MODE = "KEY_CP01_REMOTE_MODE"
    private val KEY_CP01_LIGHT_FIRST_CUSTOM_SETTING = "KEY_CP01_LIGHT_FIRST_CUSTOM_SETTING"
    private val KEY_CP01_FIRST_ENTER_REMOTE = "KEY_CP01_FIRST_ENTER_REMOTE"
    private val KEY_CP01_IS_FIRST_OPEN_PHOTO_WALL = "KEY_CP01_IS_FIRST_OPEN_PHOTO_WALL"
    private val KEY_CP01_IS_FIRST_OPEN_DYNAMIC_PHOTO_WALL = "KEY_CP01_IS_FIRST_OPEN_DYNAMIC_PHOTO_WALL"
    private val KEY_SERVER_ENV= "KEY_SERVER_ENV"

    private var mDataPreference: SharedPreferences? = null

    companion object {

        /**
         * JvmName renames the property getter so it does not clash on the JVM with the explicit
         * getInstance() below. The synchronized lazy block creates the object once, even under
         * concurrent first access.
         */
        @get:JvmName("instanceValue")
        val instance : AppPreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppPreference()
        }

        fun getInstance(): AppPreference = instance
    }

    /**
     * Only the first call opens the file. Later calls, even with another Context, are ignored.
     */
    fun init(ctx: Context) {
        if (mDataPreference == null) {
            mDataPreference = ctx.getSharedPreferences(COUPON_DATA_XML, Context.MODE_PRIVATE)
        }
    }



    /**
     * Not kept in the preferences file. Each read asks UniqueIDUtils with the application
     * instance, so it does not depend on init.
     */
    val deviceId: String
        get() = UniqueIDUtils.getMobileUUID(App.instance)

    /**
     * Reads "" when the key is missing after init, but null before init, because this getter has
     * no elvis fallback as the other String getters do.
     */
    @get:Synchronized
    @set:Synchronized
    var deviceInfo: String?
        get() = mDataPreference?.getString(KEY_DEVICE_INFO, "")
        set(btName) {
            // apply updates the in-memory values at once and writes the file in the background, so
            // a read right after a set sees the new value.
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putString(KEY_DEVICE_INFO, btName)
            editor?.apply()
        }

    @get:Synchronized
    @set:Synchronized
    var IMUserInfo: String?
        get() = mDataPreference?.getString(PER_USER_MODEL, "") ?: ""
        set(info) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putString(PER_USER_MODEL, info)
            editor?.apply()
        }

    /**
     * Reads false both before init and when never stored, so agreement counts as not given until
     * it is set to true.
     */
    @get:Synchronized
    @set:Synchronized
    var privacyAgreed: Boolean
        get() = mDataPreference?.getBoolean(KEY_LICENSE_AGREE, false) ?: false
        set(isAgree) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putBoolean(KEY_LICENSE_AGREE, isAgree)
            editor?.apply()
        }


    @get:Synchronized
    @set:Synchronized
    var tagHistorySearch: String?
        get() = mDataPreference?.getString(KEY_TAG_HISTORY_SEARCH, "") ?: ""
        set(historySearch) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putString(KEY_TAG_HISTORY_SEARCH, historySearch)
            editor?.apply()
        }


    /**
     * After init a missing key reads true, but before init the elvis fallback gives false. The
     * other three first-time flags below behave the same way.
     */
    @get:Synchronized
    @set:Synchronized
    var firstOpenPhotoWall: Boolean
        get() = mDataPreference?.getBoolean(KEY_CP01_IS_FIRST_OPEN_PHOTO_WALL, true) ?: false
        set(isFirst) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putBoolean(KEY_CP01_IS_FIRST_OPEN_PHOTO_WALL, isFirst)
            editor?.apply()
        }

    @get:Synchronized
    @set:Synchronized
    var firstOpenDynamicPhotoWall: Boolean
        get() = mDataPreference?.getBoolean(KEY_CP01_IS_FIRST_OPEN_DYNAMIC_PHOTO_WALL, true) ?: false
        set(isFirst) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putBoolean(KEY_CP01_IS_FIRST_OPEN_DYNAMIC_PHOTO_WALL, isFirst)
            editor?.apply()
        }

    /**
     * Falls back to "production" both when the key is missing and before init.
     */
    @get:Synchronized
    @set:Synchronized
    var envProp: String?
        get() = mDataPreference?.getString(KEY_SERVER_ENV, "production") ?: "production"
        set(environment) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putString(KEY_SERVER_ENV, environment)
            editor?.apply()
        }

    //用户是否首次查看光的自定义设置项提示
    @get:Synchronized
    @set:Synchronized
    var firstLightCustomSetting: Boolean
        get() = mDataPreference?.getBoolean(KEY_CP01_LIGHT_FIRST_CUSTOM_SETTING, true) ?: false
        set(isFirst) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putBoolean(KEY_CP01_LIGHT_FIRST_CUSTOM_SETTING, isFirst)
            editor?.apply()
        }


    @get:Synchronized
    @set:Synchronized
    var firstEnterRemote: Boolean
        get() = mDataPreference?.getBoolean(KEY_CP01_FIRST_ENTER_REMOTE, true) ?: false
        set(isFirst) {
            val editor: SharedPreferences.Editor? = mDataPreference?.edit()
            editor?.putBoolean(KEY_CP01_FIRST_ENTER_REMOTE, isFirst)
            editor?.apply()
        }
}
