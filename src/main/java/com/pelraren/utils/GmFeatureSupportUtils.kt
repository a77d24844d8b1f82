/*
 * Reads product feature flags, which are key/value pairs (FeatureSupportBean), and returns the
 * value for one key as a String, Boolean or Int. It falls back to the caller's default when the
 * list, the key or its value is missing, or when the lookup throws. The source of the list differs
 * by method: getFeatureValue and isFeatureSupport read only GimiConfigManager.
 * isFeatureSupportCompat chooses by ApiCheck version, then GMPF2 device, then platform "tl1",
 * whose list is parsed from a vendor ini file through getUserConfig and readFile. getKeyStoneType
 * chooses by GmSystemInfo.mPelrarenApiVersion.
 */
package com.pelraren.utils

import android.content.Context
import android.text.TextUtils
import com.pelraren.aidl.FeatureSupportBean
import com.pelraren.api.PelrarenStripServiceHelper
import com.pelraren.clients.GimiConfigManager
import com.pelraren.device.GmDeviceInfo
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.manager.SystemManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemInfo
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object GmFeatureSupportUtils {
    private const val TAG = "GmFeatureSupportUtils"

    /**
     * String constants are compared against FeatureSupportBean.key; they must match the stored
     * keys exactly, including case.
     */
    const val FEATURE_CUSTOM_BRIGHTNESS_MODE = "custom_brightness_mode"
    /**
     * These two are Int codes, not feature keys; with AK_KEYSTONE and FOUR_NINE_POINTS_KEYSTONE
     * below they cover the values 0 to 3.
     */
    const val FEATURE_PRECISION_CONVENIENCE_KEYSTONE = 0
    const val FEATURE_SOFTWOAR_KEYSTONE = 1
    const val FEATURE_SUPPORT_TRAPEZOID_3D = "support_Trapezoid_3D"
    const val FEATURE_SUPPORT_LAN_RJ45 = "support_lan_rj45"
    const val FEATURE_SUPPORT_KST_ADJUST_TYPE = "support_kst_adjust_type"
    const val FEATURE_SUPPORT_BATTERY = "support_battery"
    const val FEATURE_SUPPORT_SPDIF = "support_spdif"
    const val FEATURE_STEPLESS_ZOOMING = "stepless_zooming"
    const val FEATURE_ENERGY_SAVING_MODE = "support_energy_saving_mode"
    const val FEATURE_SUPPORT_EYE_BRIGHTNESS = "support_eye_protect_brightness_mode"
    const val FEATURE_SUPPORT_LASER_DEVICE = "support_laser_device"
    const val WIRED_NFC_FEATURE_NAME = "support_nfc_type"
    const val FEATURE_SUPPORT_DEFAULT_THEME = "support_default_theme"
    const val FEATURE_THEME_MODEL = "theme_model"
    const val SUPPORT_LIGHTING_COLOR = "support_lighting_color"
    const val SUPPORT_ALADDIN_SERIES = "support_aladdin_series"
    const val SUPPORT_CENTER_FOCUS = "support_center_focus"

    // 是否支持梯形校正  有些产品不支持梯形校正
    const val SUPPORT_TRAPEZOID = "isSupportTrapezoid"

    // 获取特征值
    @JvmStatic
    fun getFeatureValue(feature: String, defaultValue: String?): String? {
        try {
            val featureSupportList =
                GimiConfigManager.getInstance().allFeatureSupport
                    ?: return defaultValue
            // find keeps the first matching entry, so when a key is duplicated, later entries are
            // ignored.
            val find = featureSupportList.find { feature == it.key }
                ?: return defaultValue
            // The raw string is returned unparsed; only a null value falls back, while an empty
            // string is returned as is.
            return find.value ?: defaultValue
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return defaultValue
        }
    }

    private const val DEFAULT_VALUE = 0
    val AK_KEYSTONE = 2
    val FOUR_NINE_POINTS_KEYSTONE = 3

    @JvmStatic
    fun isFeatureSupport(key: String, defaultValue: Boolean = false): Boolean {
        try {
            val featureSupportList =
                GimiConfigManager.getInstance().allFeatureSupport ?: return defaultValue
            val find = featureSupportList.find { key == it.key }
                ?: return defaultValue
            // parseBoolean gives true only for "true" in any case: "TRUE" gives true, but "1" or
            // "yes" give false rather than defaultValue.
            return java.lang.Boolean.parseBoolean(find.value ?: return defaultValue)
        } catch (ex: Throwable) {
            GmLogUtils.e(TAG, ex.toString())
        }
        return defaultValue
    }

    @JvmStatic
    fun isFeatureSupportCompat(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        try {
            // This version comes from ApiCheck, while getKeyStoneType uses
            // GmSystemInfo.mPelrarenApiVersion, so the two methods can choose different sources on
            // the same device.
            val featureSupportList = if (ApiCheck.getApiVersionNum() >= 351) {
                PelrarenStripServiceHelper.INSTANCE.getAllFeatureSupport(context)
            } else {
                if (GmDeviceInfo.isGMPF2()) SystemManager.getAllFeatureList() else {
                    if (GmDeviceInfo.mPlatform == "tl1"){
                        val list = mutableListOf<FeatureSupportBean>()
                        // The file content must be a JSON array; a missing or malformed file makes
                        // parsing throw, which the catch below turns into defaultValue.
                        val jsonArray = JSONArray(getUserConfig())
                        for (index in 0 until jsonArray.length()) {
                            // Every element must be an object with string "key" and "value"; one
                            // bad element aborts the whole list, not just that entry.
                            val j = jsonArray.get(index) as JSONObject
                            val key = j.getString("key")
                            val value = j.getString("value")
                            list.add(FeatureSupportBean(key, value))
                        }
                        list
                    } else {
                        GimiConfigManager.getInstance().allFeatureSupport
                    }

                }
            }
            val find = featureSupportList?.find { key == it.key }
                ?: return defaultValue
            return java.lang.Boolean.parseBoolean(find.value ?: return defaultValue)
        } catch (ex: Throwable) {
            GmLogUtils.e(TAG, ex.toString())
        }
        return defaultValue
    }


    // 获取梯形类型
    fun getKeyStoneType(context: Context, defaultValue:Int = DEFAULT_VALUE): Int {
        // The list is fetched before the try, so an exception from either source reaches the
        // caller instead of returning defaultValue.
        val featureSupportList: List<FeatureSupportBean>? = if (GmSystemInfo.mPelrarenApiVersion >= 351) {
            PelrarenStripServiceHelper.INSTANCE.getAllFeatureSupport(context)

        } else {
            GimiConfigManager.getInstance().allFeatureSupport
        }
        try {
            val find = featureSupportList?.find { FEATURE_SUPPORT_KST_ADJUST_TYPE == it.key }
                ?: return defaultValue
            // For example, "2" gives 2, while "" or "abc" throws NumberFormatException, which is
            // caught and gives defaultValue.
            return Integer.parseInt(find.value ?: return defaultValue)
        } catch (ex: Throwable) {
            GmLogUtils.e(TAG, ex.toString())
        }
        return defaultValue
    }

    private fun getUserConfig(): String? {
        return simpleCatch {
            // The product-specific file is tried first; a null product name yields "feature_.ini",
            // which usually misses and falls back to the generic feature.ini.
            val productName = GmSystemInfo.getProductName(null, true)
            val file = File("/vendor/etc/xgimiconfig/feature_${productName ?: ""}.ini")
            if (!file.exists()) {
                readFile("/vendor/etc/xgimiconfig/feature.ini")
            } else {
                GmFeatureSupportUtils.readFile(file.absolutePath)
            }
        }
    }

    private fun readFile(filePath: String): String? {
        return simpleCatch {
            val file = File(filePath)
            // Returns null for a blank path, a missing path or a directory, without opening
            // anything.
            if (TextUtils.isEmpty(filePath) || !file.exists() || !file.isFile) {
                null
            } else {
                var reader: BufferedReader? = null
                try {
                    val sb = StringBuilder()
                    reader = BufferedReader(InputStreamReader(FileInputStream(file), StandardCharsets.UTF_8));
                    var tempString: String?
                    while (reader.readLine().also { tempString = it } != null) {
                        sb.append(tempString)
                    }
                    sb.toString()
                } finally {
                    // The reader is closed even when reading throws, and the exception still
                    // passes on to simpleCatch.
                    reader?.close()
                }
            }
        }
    }

}
