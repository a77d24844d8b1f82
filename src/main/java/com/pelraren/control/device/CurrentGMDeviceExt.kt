/*
 * Answers capability questions about a device from its product name and its DeviceFeatureBean, and
 * converts a discovered GMDevice into a UserDeviceItem. Each Kotlin extension has a Java-callable
 * twin that takes the receiver as an argument. bleControlAvailable relies on featureEnabled, so
 * both feature lists must be filled before it can return true.
 */
package com.pelraren.control.device

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.database.bean.device.GMDevice

object CurrentGMDeviceExt {

    /**
     * Case-insensitive match, so "PRODUCT_CP01" also counts.
     */
    val UserDeviceItem.isCp01 get() = pelrarenProductName.equals("Product_cp01", true)
    val UserDeviceItem.isCp02 get() = pelrarenProductName.equals("Product_tangyuan", true)
    /**
     * Renamed on the JVM because the property getter isCp01 compiles to the same name and
     * parameter, and the other JvmName wrappers clash the same way.
     */
    @JvmName("isCp01Device")
    fun isCp01(device: UserDeviceItem) = device.isCp01
    @JvmName("isCp02Device")
    fun isCp02(device: UserDeviceItem) = device.isCp02

    /**
     * 判断投影仪是否是音乐模式
     */
    val DeviceFeatureBean.isMusicMode get() = false
    /**
     * A null detail gives false.
     */
    val DeviceFeatureBean.isCurrentCache get() = !detail?.deviceMode.isNullOrEmpty()
    /**
     * A null receiver, or either feature list null or empty, gives false.
     */
    fun DeviceFeatureBean?.featureEnabled(): Boolean {
        val hard = this?.hard
        val soft = this?.soft
        return !hard.isNullOrEmpty() && !soft.isNullOrEmpty()
    }
    @JvmName("featureEnabledOf")
    fun featureEnabled(bean: DeviceFeatureBean?) = bean.featureEnabled()
    @JvmName("bleControlAvailableOf")
    fun bleControlAvailable(bean: DeviceFeatureBean?) = bean.bleControlAvailable()

    fun GMDevice.toUserDeviceItem(): UserDeviceItem {
        val user = UserDeviceItem()
        user.port = tcpPort
        user.sn = pid
        user.pelrarenProductName = productName
        user.productName = productName
        user.apiVersion = "$apiVersion"
        user.ip = ip
        user.isTcp = isTcp
        return user
    }


    /**
     * 此设备是否支持内存类型选择
     */
    fun DeviceFeatureBean.memoryAvailable(): Boolean {
        val gmuiVersion = this.detail?.gmuiVersion
        return if (gmuiVersion != null) gmuiVersion > "GMUI 3.0.0.00" else false
    }

    fun DeviceFeatureBean.androidVersionEnable(): Boolean {
        // "Android 9.0" becomes ["9", "0"], and 9 >= 8 gives true. A leading part that is not an
        // integer throws NumberFormatException.
        val list = this.detail?.androidVersion?.replace("Android ", "")?.split(".")
        list?.let {
            return it[0].toInt() >= 8
        } ?: return false
    }

    fun DeviceFeatureBean?.bleControlAvailable(): Boolean {
        if (this == null) {
            LogUtils.v("蓝牙", "bleControlAvailable >>>DeviceFeatureBean null")
            return false
        }
        if (featureEnabled()) {
            LogUtils.v("蓝牙", "bleControlAvailable >>>featureEnabled true")
            // When versionCompare returns true, the soft list must declare the voice-control key.
            if (GmDeviceUtil.versionCompare(detail?.apiVersion, "1.0.3")) {
                // 需要在软件特性中声明蓝牙语音控制
                var feature: FeatureItem? = null
                soft?.forEach {
                    if (it.key == "BLUETOOTH_SUPPORT_VCONTROL") {
                        feature = it
                        // return@forEach only skips to the next element. All that matters is
                        // whether a match exists.
                        return@forEach
                    }
                }
                LogUtils.v("蓝牙", "bleControlAvailable >>>versionCompare ${feature != null}")
                return feature != null
            } else {
                LogUtils.v("蓝牙", "bleControlAvailable >>>versionCompare <1.0.3")
                return true
            }
        } else {
            LogUtils.v("蓝牙", "bleControlAvailable >>>featureEnabled false")
            return false
        }
    }
}
