/*
 * Collects device identity and hardware facts (serial, MAC addresses, model name, memory, storage,
 * board platform, chip, NFC support, update file names, UI version) from system properties,
 * factory and config managers, and the strip service's user config. Model, memory and storage
 * first parse the global config JSON and fall back to user config type 4 when that attempt yields
 * null. mPlatform and mChip are computed on every read, so isMotionCompensation, isMstOld and
 * isGMPF2 query the system each time they run. Most getters wrap their call in simpleCatch and
 * turn a null result into "" or false.
 */
package com.pelraren.device

import android.content.Context
import android.text.TextUtils
import com.pelraren.api.PelrarenStripServiceHelper
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.manager.ConfigManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.GimiCommonManager
import com.pelraren.gmuiapi.manager.GimiConfigManager
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.system.GmSystemManager
import com.pelraren.utils.GmDeviceUtils
import com.pelraren.utils.GmFeatureSupportUtils
import org.json.JSONObject

object GmDeviceInfo {
    val TAG = "GmDeviceInfo"
    /**
     * isGMPF2 compares the ro.board.platform value against these PLATFORM_ strings. PLATFORM_958
     * and PLATFORM_9679 are not in its list, so those platforms report true.
     */
    const val PLATFORM_928 = "monaco"
    const val PLATFORM_918 = "mst918"
    const val PLATFORM_838 = "maxim"
    const val PLATFORM_848 = "m7221"
    const val PLATFORM_938 = "maserati"
    const val PLATFORM_958 = "m7642"
    const val PLATFORM_628 = "mst628"
    const val PLATFORM_638 = "mst638"
    const val PLATFORM_358 = "mainz"
    const val PLATFORM_950 = "tl1"
    const val PLATFORM_9679 = "mt5879"
    /**
     * These chip ids are var, so reassigning one at runtime changes the results of
     * isMotionCompensation and isMstOld.
     */
    var DEVICE_CHIP_9679 = "mtk9679"
    var DEVICE_CHIP_918 = "mst918"
    var DEVICE_CHIP_928 = "mst928"
    var DEVICE_CHIP_628 = "mst628"
    var DEVICE_CHIP_638 = "mst638"
    var DEVICE_CHIP_838 = "mst838"
    var DEVICE_CHIP_848 = "mst848"
    var DEVICE_CHIP_938 = "mst938"
    var DEVICE_CHIP_950 = "amlogic950"
    var DEVICE_CHIP_958 = "mtk958"
    var DEVICE_CHIP_368 = "mtk368"
    var DEVICE_CHIP_9612 = "mtk9612"
    var DEVICE_MODEL_Z4X = "Z4X"
    var DEVICE_MODEL_Z4XP = "Z4XP"
    var DEVICE_MODEL_AIR = "AIR"
    var DEVICE_MODEL_H1 = "H1"
    var DEVICE_MODEL_H1S = "H1S"
    var DEVICE_MODEL_Cc = "Cc"
    var DEVICE_MODEL_Z5 = "Z5"
    var DEVICE_MODEL_A1 = "A1"

    /**
     * 用户配置信息  USER_TYPE_FEATURE
     */
    const val USER_TYPE_FEATURE = 7
    /**
     * 用户配置信息  USER_TYPE_FEATURE_PLATFORM
     */
    const val USER_TYPE_FEATURE_PLATFORM = 8

    /**
     * The caller's defaultValue goes straight to simpleCatch. mSerialNumber passes "" here.
     */
    @JvmStatic
    fun getSerialNumber(defaultValue: String? = null): String? = simpleCatch({
        GmFactoryManager.getSerialNumber()
    }, defaultValue = defaultValue)

    /**
     * The second argument to getWifiMac is "", the same default that mMacAddress passes to getMac.
     */
    @JvmStatic
    fun getWirelessMacAddress(content: Context) = GmDeviceUtils.getWifiMac(content, "")

    @JvmStatic
    fun getDeviceName(): String? = simpleCatch {
        // 优先走配置文件
        GimiConfigManager.getGlobalConfig()?.let { config ->
            val jsonObject = JSONObject(config)
            // return@simpleCatch makes the model string the block's result. When getGlobalConfig
            // returns null, let is skipped and the block yields null, which triggers the
            // user-config fallback below.
            return@simpleCatch jsonObject.getString("model")
        }
    } ?: simpleCatch {
        // Config type 4 is the strip service's model config. It is parsed with the same "model"
        // key as the global config.
        PelrarenStripServiceHelper.INSTANCE.getUserConfig(
            AIDLConnectHelper.getContext(),
            4 // 4代表配置文件里面的型号
        )?.let { config ->
            val jsonObject = JSONObject(config)
            return@simpleCatch jsonObject.getString("model")
        }
    }

    @JvmStatic
    fun getMemory(): String? = simpleCatch {
        // 优先走配置文件
        GimiConfigManager.getGlobalConfig()?.let { config ->
            val jsonObject = JSONObject(config)
            // The memory value sits nested under a systemMemoryInfo object, not at the top level
            // of the JSON.
            return@simpleCatch jsonObject.getJSONObject("systemMemoryInfo").getString("memory")
        }
    } ?: simpleCatch {
        PelrarenStripServiceHelper.INSTANCE.getUserConfig(
            AIDLConnectHelper.getContext(),
            4
        )?.let { config ->
            val jsonObject = JSONObject(config)
            return@simpleCatch jsonObject.getJSONObject("systemMemoryInfo").getString("memory")
        }
    }


    /**
     * 获取系统存储
     */
    @JvmStatic
    fun getSystemStorage(): String? = simpleCatch {
        // 优先走配置文件
        GimiConfigManager.getGlobalConfig()?.let { config ->
            val jsonObject = JSONObject(config)
            // This follows the same two-source order as getMemory but reads the system_storage key
            // from the systemMemoryInfo object.
            return@simpleCatch jsonObject.getJSONObject("systemMemoryInfo")
                .getString("system_storage")
        }
    } ?: simpleCatch {
        PelrarenStripServiceHelper.INSTANCE.getUserConfig(
            AIDLConnectHelper.getContext(),
            4
        )?.let { config ->
            val jsonObject = JSONObject(config)
            return@simpleCatch jsonObject.getJSONObject("systemMemoryInfo")
                .getString("system_storage")
        }
    }

    @JvmStatic
    fun getPlatform(): String? = simpleCatch {
        // If the property is missing, the "" default is returned. An empty platform matches none
        // of the PLATFORM_ values, so isGMPF2 returns true.
        GmSystemManager.getProp("ro.board.platform", "")
    }


    @JvmStatic
    fun getCurrentChip(): String? = simpleCatch {
        // A null chip becomes "". In that case isMstOld is false and isMotionCompensation is true.
        GimiCommonManager.getCurrentChip()
    } ?: ""


    @JvmStatic
    fun isSupportNfc(): Boolean = simpleCatch {
        // The result is true only when the feature value is non-null and non-empty. A null value
        // skips let and ends as false.
        GmFeatureSupportUtils.getFeatureValue("support_nfc_type", null)?.let {
            it.isNotEmpty()
        }
    } ?: false


    @JvmStatic
    fun getUpdateOtaName(): String? = simpleCatch {
        // This getter and the three update-name getters below each replace a null result with "".
        ConfigManager.updateOtaName
    } ?: ""

    @JvmStatic
    fun getUpdateOtaNameCompatible(): String? = simpleCatch {
        ConfigManager.updateOtaNameCompatible
    } ?: ""

    @JvmStatic
    fun getUpdateBinName(): String? = simpleCatch {
        ConfigManager.updateBinName
    } ?: ""

    @JvmStatic
    fun getUpdateBinNameCompatible(): String? = simpleCatch {
        ConfigManager.updateBinNameCompatible
    } ?: ""

    @JvmStatic
    fun getMacAddress(): String? = simpleCatch {
        GmFactoryManager.getMacAddress()
    } ?: ""


    /**
     * 是否支持运动补偿功能
     */
    @JvmStatic
    fun isMotionCompensation(): Boolean {
        // A chip outside these four ids returns true, including "" from an unknown chip.
        return DEVICE_CHIP_838 != mChip &&
                DEVICE_CHIP_938 != mChip &&
                DEVICE_CHIP_848 != mChip &&
                DEVICE_CHIP_958 != mChip
    }

    //是否是老的Mstar机芯
    @JvmStatic
    fun isMstOld(): Boolean {
        // This returns true only for the seven listed chip ids. DEVICE_CHIP_958, 950, 9679, 368
        // and 9612 all return false.
        return mChip == DEVICE_CHIP_918 ||
                mChip == DEVICE_CHIP_928 ||
                mChip == DEVICE_CHIP_628 ||
                mChip == DEVICE_CHIP_638 ||
                mChip == DEVICE_CHIP_838 ||
                mChip == DEVICE_CHIP_848 ||
                mChip == DEVICE_CHIP_938
    }

    /**
     *  是否是古力马
     */
    @JvmStatic
    fun isGMPF2(): Boolean {
        // This returns true for any platform outside these nine values. For example, "m7642"
        // passes every inequality and yields true.
        return mPlatform != PLATFORM_838 &&
                mPlatform != PLATFORM_848 &&
                mPlatform != PLATFORM_918 &&
                mPlatform != PLATFORM_928 &&
                mPlatform != PLATFORM_938 &&
                mPlatform != PLATFORM_358 &&
                mPlatform != PLATFORM_628 &&
                mPlatform != PLATFORM_638 &&
                mPlatform != PLATFORM_950
    }

    /**
     * 获取GMUI版本号
     */
    @JvmStatic
    fun getGmUiVersion(): String? {
        //先获取公版的属性persist.pelraren.inui.version
        var version = GmSystemManager.getProp("persist.pelraren.inui.version", "")

        //ro.pelraren.inui.version
        if (TextUtils.isEmpty(version)) {
            // The lookup order is the persist property, then the ro property, then the AIDL call.
            // Each later source is consulted only when the earlier one came back empty.
            version = GmSystemManager.getProp("ro.pelraren.inui.version", "")
        }
        //最后调用AIDL接口获取
        return if (TextUtils.isEmpty(version)) {
            // This is the only path here that can return null.
            PelrarenCommonManager.getCurrentGMUIVersion()
        } else {
            version
        }
    }

    /**
     * These getters cache nothing. Each read repeats the JSON parsing or service calls behind
     * them.
     */
    val mDeviceName: String
        get() = getDeviceName() ?: ""
    val mSerialNumber: String?
        get() = getSerialNumber("")
    /**
     * This reads through GmDeviceUtils.getMac, not the GmFactoryManager source that getMacAddress
     * uses.
     */
    val mMacAddress: String?
        get() = GmDeviceUtils.getMac("")
    val mPlatform: String
        get() = getPlatform() ?: ""
    val mChip: String?
        get() = getCurrentChip()

    val isNFCDevice: Boolean
        get() = isSupportNfc()

    /**
     * 获取配置信息
     * @param type 用户类型
     */
    @JvmStatic
    fun getFeatureConfig(type: Int): String? {
        // Only types 7 and 8 are queried. Any other type returns null, while a null from a
        // supported query becomes "", so callers can tell an unsupported type from an empty
        // config.
        return if (type == USER_TYPE_FEATURE) {
            simpleCatch {
                PelrarenStripServiceHelper.INSTANCE.getUserConfig(
                    AIDLConnectHelper.getContext(),
                    USER_TYPE_FEATURE
                )
            } ?: ""
        } else if (type == USER_TYPE_FEATURE_PLATFORM) {
            simpleCatch {
                PelrarenStripServiceHelper.INSTANCE.getUserConfig(
                    AIDLConnectHelper.getContext(),
                    USER_TYPE_FEATURE_PLATFORM
                )
            } ?: ""
        } else null

    }


}
