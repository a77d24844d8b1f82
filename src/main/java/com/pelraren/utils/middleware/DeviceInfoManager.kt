/*
 * Exposes device identity, build properties and feature flags as read-only values of one
 * singleton, reading them from system info, product properties and the feature-support store.
 * Getter properties read their source again on each access, while lazy ones are computed once on
 * first access and then cached for the process. Most feature lookups are wrapped in runCatching,
 * so a thrown exception is printed and becomes false instead of reaching the caller.
 */
package com.pelraren.utils.middleware

import com.pelraren.device.GmDeviceInfo
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.system.GmSystemInfo
import com.pelraren.utils.GmFeatureSupportUtils
import com.pelraren.utils.GmProductUtils
import com.pelraren.utils.common.GMLog
import com.pelraren.utils.common.ParseUtils
import com.pelraren.utils.middleware.constant.Constant
import com.pelraren.util.product.ProductUtils

/*
 * 设备信息获取
 */
object DeviceInfoManager {

    // 中间件是否启用的标识
    private const val MIDDLEWARE_ENABLE = true

    private const val TAG = "DeviceInfoManager"
    const val DEFAULT_PRODUCT = "Product_mh01"
    private const val PROP_SECOND_BRAND = "ro.pelraren.second.brand"
    private const val FEATURE_SUBWOOFER = "support_subwoofer_version"

    private const val WIRELESS_NFC_FEATURE_VALUE = 1 //无线NFC
    private const val WIRED_NFC_FEATURE_VALUE = 2 //有线NFC

    private const val FEATURE_SUPPORT_WIFI6 = "support_wifi6" //支持wifi6功能

    // 获取产品名称
    val productName
        get() = ProductUtils.getProductName()

    // 获取产品序列号，为空时使用默认值
    val pid by lazy {
        // Computed once; a null or empty serial number falls back to the fixed string below, so
        // pid is never empty.
        val mSerialNumber = GmDeviceInfo.mSerialNumber
        if (mSerialNumber.isNullOrEmpty())"EWF6JVCF2TMV" else mSerialNumber
    }

    // 获取机器型号
    val roProduct
        get() = GmSystemInfo.mRoProductName

    // 获取MAC地址
    val mac
        get() = GmDeviceInfo.mMacAddress

    // 获取系统版本
    val systemVersion
        get() = GmSystemInfo.mSystemVersion

    // 获取GMUI版本
    val gmuiVersion
        get() = GmSystemInfo.mGmuiVersion

    /**
     * 判断是否支持有线NFC
     */
    val isWiredNFC by lazy {
        // The feature value is parsed and compared with 2: the default "0" gives false, and a null
        // value also gives false. Any exception is printed and yields false, which the lazy
        // delegate then caches like a normal result.
        return@lazy runCatching {
            val nfcMode = GmFeatureSupportUtils.getFeatureValue(GmFeatureSupportUtils.WIRED_NFC_FEATURE_NAME, "0")
            GMLog.d(TAG, "nfcMode : $nfcMode")
            nfcMode?.let {
                with(ParseUtils) { it.toIntSafety() } == WIRED_NFC_FEATURE_VALUE
            } ?: false
        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            false
        }
    }

    /*
     * 遥控器列表(V1样式)
     * @return List<String>
     */
    private val remoteControllerListV1 by lazy {
        mutableListOf (
            "B910C",
            "B912C",
            "B935C",
            "B936C",
            "B951C",
            "B960C",
        )
    }

    /*
     * 是否是第二版遥控器
     */
    fun isRemoteControllerV2(): Boolean {
        // The returns inside runCatching leave the whole function because the lambda is inlined. A
        // null property gives false, a value containing any V1 model code (for example one
        // containing "B935C") gives false, and any other value gives true.
        return runCatching {
            val key = "persist.pelraren.rc.version"
            val value = ProductUtils.getProp(key)
            GMLog.d(TAG, "rc.isRemoteControllerV2: $value")
            value ?:  return false

            remoteControllerListV1.forEach {
                if (value.contains(it)) return false
            }
            return true
        }.onFailure {
            GMLog.d(TAG, "rc.isRemoteControllerV2.throwable : ${it.message}")
            it.printStackTrace()
        }.getOrElse {
            false
        }
    }

    fun supportPelrarenSound():Boolean{
        // A null feature value counts as 0, and an exception returns false straight from the
        // function. The parsed number must then be at least 10, so 9 gives false and 12 gives
        // true.
        val subWoofer=runCatching {
            val featureValue = GmFeatureSupportUtils.getFeatureValue(FEATURE_SUBWOOFER, "0")
            GMLog.d(TAG, "subwoofer : $featureValue")
            featureValue?.run { with(ParseUtils) { toIntSafety() } }?:0
        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            return false
        }
        return subWoofer>=10
    }

    fun isScreenOn(): Boolean {
        return GmDisplayManager.isScreenOn()
    }

    val SUPPORT_HUMAN_DETECT by lazy {
        return@lazy runCatching {
            GmFeatureSupportUtils.isFeatureSupport(Constant.FEATURE_SUPPORT_HUMAN_DETECT_MODE, false)
        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            false
        }
    }

    /**
     * True only when the human-detect type feature is exactly "1"; the default "0" makes it false.
     */
    val SUPPORT_GLOBAL_HUMAN_DETECT by lazy {
        return@lazy runCatching {
            "1" ==
                    GmFeatureSupportUtils.getFeatureValue(Constant.FEATURE_SUPPORT_HUMAN_DETECT_TYPE, "0")
        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            false
        }
    }

    val SUPPORT_CHILD_HUMAN_DETECT: Boolean
        get() = runCatching {
            // Reading SUPPORT_HUMAN_DETECT here forces that lazy value first; while the AIDL link is
            // down this reports false, and it is evaluated again on each access.
            if (AIDLConnectHelper.isConnect && SUPPORT_HUMAN_DETECT){
                return@runCatching "0" == GmFeatureSupportUtils.getFeatureValue(Constant.FEATURE_SUPPORT_HUMAN_DETECT_TYPE, "0")
            }
           return@runCatching false
        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            false
        }

    val IS_SECOND_BRAND by lazy {
        // Only the exact property text "true" counts; the default "false" and any other text give
        // false.
        return@lazy true.toString() == GmProductUtils.getProp(PROP_SECOND_BRAND, false.toString())
    }

    val CUSTOM_MACHINE_LIST by lazy {
        return@lazy arrayOf("Product_lr07")
    }

    val SUPPORT_WIFI_6 by lazy {
        return@lazy GmFeatureSupportUtils.isFeatureSupport(FEATURE_SUPPORT_WIFI6, false)
    }

    val LARGE_MEMORY: Long
        get() {
            //定义3G, 的容量
            val TOTAL_MEM_LARGE = (1024L * 1024L * 1024L) * 3
            // 1024 × 1024 × 1024 × 3 = 3221225472 bytes, built again on each access.
            return TOTAL_MEM_LARGE
        }

    val VENDOR_TRAPEZOID_ENABLE by lazy {
        // Both properties must match; if either is missing, the empty default fails its comparison
        // and the result is false.
        return@lazy "m7642" == ProductUtils.getProp("ro.board.platform","") &&
        "1"==ProductUtils.getProp("vendor.pelraren.trapezoid.enable","")
    }

    val SUPPORT_HUMAN_DETECT_GUIDE by lazy {
        // True only for the exact value "2"; this lookup passes null as its default and has no
        // runCatching around it.
        return@lazy "2" == GmFeatureSupportUtils.getFeatureValue("support_human_detect_source_type",null)
    }


}
