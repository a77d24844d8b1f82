/*
 * Normalizes device data in place: formatDeviceInfo cleans the name and version strings, and
 * fixOldDevicePid prefixes the pids of products listed in DeviceConfig.illegalDeviceConfig.
 */
package com.pelraren.control.device

import com.pelraren.control.constant.DeviceConfig
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.GMDevice
import java.util.regex.Pattern

object DeviceAdapterUtil {

    /**
     * 格式化设备的信息
     */
    fun formatDeviceInfo(device: DeviceFeatureBean.Device) {
        device.name = device.name?.replace("_smartconnect", "")

        //格式化设备的version字段
        if (device.gmuiVersion.isNullOrEmpty()) {
            device.gmuiVersion = "GMUI 2.0.0.0"
        }
        // Each replace removes every occurrence, so "porsche_GMUI V3.0.1" ends as "GMUI 3.0.1".
        device.gmuiVersion = device.gmuiVersion?.replace("porsche_", "")
        device.gmuiVersion = device.gmuiVersion?.replace("V", "")
        device.gmuiVersion = device.gmuiVersion?.replace("v", "")
        device.gmuiVersion = device.gmuiVersion?.replace("s", "")
        device.gmuiVersion = device.gmuiVersion?.replace("S", "")

        if (device.systemVersion.isNullOrEmpty()) {
            device.systemVersion = "1.0.0"
        }
        device.systemVersion = device.systemVersion?.replace("v", "")
        device.systemVersion = device.systemVersion?.replace("V", "")
    }

    /**
     * 对配置中的设备, 若pid含8位数字则在pid前补上配置的前缀
     */
    fun fixOldDevicePid(device: GMDevice): GMDevice {
        val pelrarenProduct = DeviceConfig.illegalDeviceConfig[device.productName]
        if (pelrarenProduct != null && pelrarenProduct.isNotEmpty()) {
            val pattern = Pattern.compile("[0-9]{8}")
            // The ip fallback, then the empty string, applies only to products that have a
            // configured prefix.
            device.pid = device.pid ?: device.ip ?: ""
            // find accepts any eight-digit run, so with prefix "P", "ab12345678" becomes
            // "Pab12345678". That value still matches, so a second call prefixes it again.
            if (pattern.matcher(device.pid!!).find()) {
                device.pid = "${DeviceConfig.illegalDeviceConfig[device.productName]}${device.pid}"
            }
        }

        return device
    }
}
