package com.pelraren.control.callback

/**
 * content is untyped; receivers must cast it to the expected type.
 */
interface DeviceConnectListener {
    /**
     * 设备是否已经连通
     * @param content  设备一些信息
     */
    fun onDeviceConnected(content: Any)
}
