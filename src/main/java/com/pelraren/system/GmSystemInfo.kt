/*
 * Gathers device and system facts in one object: build fields are read once when the object loads,
 * while the computed properties call the matching getter on every access. Most getters wrap their
 * lookups in simpleCatch, which is handed a fallback (the caller's defaultValue, or null turned
 * into 0 or false). The GMUI version and product name come from a manager API first and fall back
 * to GmProductUtils when that result is empty or equals defaultValue; isSystemPrivileged skips the
 * API and goes straight to GmProductUtils.
 */
package com.pelraren.system

import android.os.Build
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.gmuiapi.manager.PelrarenCheckSystem
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmProductUtils

/**
 * Xgimi系统相关信息
 */
object GmSystemInfo {
    private const val TAG = "GmSystemInfo"
    /**
     * Theme-style value treated as the default theme.
     */
    private const val THEME_DEFAULT = "/data/local/theme/default_theme"
    /**
     * 获取系统版本号 (Build.VERSION.INCREMENTAL)
     */
    val mSystemVersion: String = Build.VERSION.INCREMENTAL

    /**
     * RO product name (Build.PRODUCT)
     */
    val mRoProductName: String = Build.PRODUCT

    /**
     * 获得当前GMUI版本
     */
    val mGmuiVersion: String?
        get() = getGmuiVersion("", false)

    /**
     * 获得产品名称
     */
    val mProductName: String?
        get() = getProductName("", false)

    /**
     * 获取系统API版本号
     */
    val mPelrarenApiVersion: Int
        get() = getPelrarenApiVersion()

    /**
     * 当前系统是否为默认主题 true 默认主题
     */
    val mIsDefaultTheme: Boolean
        get() = isDefaultTheme()

    /**
     * 系统Root 是否系统root true 系统已root
     */
    val mIsRoot: Boolean
        get() = isSystemRoot()

    /**
     * 获得当前GMUI版本
     *
     * @param defaultValue 如果有异常，则返回这个默认值
     * @param isSystemPrivileged true 通过getProp获取，false 优先通过XgimiCommonManager接口获取
     */
    @JvmStatic
    fun getGmuiVersion(defaultValue: String? = null, isSystemPrivileged: Boolean = false): String? {
        return simpleCatch({
            // The privileged path reads the system property directly and never consults
            // PelrarenCommonManager.
            if (isSystemPrivileged) {
                return@simpleCatch GmProductUtils.getProp("ro.pelraren.gmui.version")
            }
            val currentGMUIVersion = PelrarenCommonManager.getCurrentGMUIVersion()
            // Falls back when the API gives null, "" or exactly defaultValue; for example,
            // getGmuiVersion("1.0") with the API returning "1.0" still reads the property.
            return@simpleCatch if (currentGMUIVersion.isNullOrEmpty() || currentGMUIVersion == defaultValue) {
                GmProductUtils.getProp("ro.pelraren.gmui.version")
            } else currentGMUIVersion
        }, defaultValue)
    }

    /**
     * 获得产品名称
     *
     * @param defaultValue       如果有异常，则返回这个默认值
     * @param isSystemPrivileged true 通过GmProductUtils获取，false 优先通过ConfigManager接口获取
     */
    @JvmStatic
    fun getProductName(defaultValue: String? = null, isSystemPrivileged: Boolean = false): String? {
        return simpleCatch({
            if (isSystemPrivileged) {
                return@simpleCatch GmProductUtils.getProductName()
            }
            // The same API-then-fallback order as getGmuiVersion, using ConfigManager.productName.
            val productName = ConfigManager.productName
            // An API result equal to defaultValue is treated as no answer, so the caller's
            // placeholder is never returned from the API path.
            return@simpleCatch if (productName.isNullOrEmpty() || productName == defaultValue) {
                GmProductUtils.getProductName()
            } else productName
        }, defaultValue)
    }

    /**
     * 获取系统API版本号
     */
    @JvmStatic
    fun getPelrarenApiVersion(): Int {
        val apiVersionNum = simpleCatch { ApiCheck.getApiVersionNum() }
        // A null from simpleCatch, the case its fallback covers, is reported as version 0.
        return apiVersionNum ?: 0
    }

    /**
     * 当前系统是否为默认主题（未设置主题也视为默认主题）
     */
    @JvmStatic
    fun isDefaultTheme(): Boolean {
        val themeStyle = GmSystemManager.getProp("persist.sys.pelraren.theme.style")
        // An unset or empty property counts as the default theme, so a device that never set a
        // theme returns true.
        return THEME_DEFAULT == themeStyle || themeStyle.isNullOrEmpty()
    }

    /**
     * 系统Root 是否系统root
     */
    @JvmStatic
    fun isSystemRoot(): Boolean {
        val root = simpleCatch { PelrarenCheckSystem.isRoot() }
        // A null result becomes false, so the answer is true only when the check itself returns
        // true.
        return root ?: false
    }

    @JvmStatic
    fun getCurrentProduct(): String? {
        // No default is given here, so callers must handle a null result.
        return simpleCatch { PelrarenCommonManager.getCurrentProduct() }
    }
}
