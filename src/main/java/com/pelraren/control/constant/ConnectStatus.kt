/*
 * Collects connection-state codes as constants. Device and connection states are Int values, while
 * most disconnect reasons are negative numbers held as String, so a state must be compared with a
 * constant of the same type; an Int 1 never equals the String "1".
 */
package com.pelraren.control.constant

/**
 * 连接状态维护
 */
object ConnectStatus {
    /**
     * 设备可连接状态
     */
    const val DEVICE_CAN_CONNECT = 3

    /**
     * 设备正在连接状态
     */
    const val DEVICE_CONNECTING = 2

    /**
     * 设备已连接状态
     */
    const val DEVICE_CONNECT_SUCCESS = 1

    /**
     * 设备断开状态
     */
    const val DEVICE_DISCONNECT = 4

    /**
     * 网络状态变化不一致断开状态
     */
    const val DEVICE_DISCONNECT_DIFF_WIFI = 11
    /**
     * String code for a general disconnected state, kept apart from the Int DEVICE_DISCONNECT
     * value 4.
     */
    const val DEVICE_DISCONNECT_STATE = "-1"

    /**
     * 用户手动断开状态
     */
    const val DEVICE_DISCONNECT_BY_USER = "-2"
    const val DEVICE_DISCONNECT_BY_HEART_UDP = "-3"

    /**
     * 超时断开状态即无心跳
     */
    const val DEVICE_DISCONNECT_BY_TIMEOUT = "-4"

    /**
     * 接口异常  非wifi状态
     */
    const val DEVICE_DISCONNECT_WHEN_TRY_CONNECT = "-6"

    /**
     * 连接中断
     */
    const val DEVICE_DISCONNECT_WHEN_INTERRUPT = "-7"
    /**
     * String code for a disconnect that happens when switching devices.
     */
    const val DEVICE_DISCONNECT_WHEN_SWITCH_DEVICE = "-8"

    /**
     * 心跳未检测到
     */
    const val DEVICE_DISCONNECT_BY_HEART_TCP = "-9"

    /**
     * 设备离线
     */
    const val DEVICE_DISCONNECT_OFFLINE = 10
    const val DEVICE_CONNECT_AUTH_CODE = 30
    const val DEVICE_CONNECT_AUTH_FILE = 31
    const val DEVICE_CONNECT_AUTH_SUCCESS = 32 // 第一步认证成功
    const val DEVICE_CONNECT_AUTH_TIMEOUT = 33 // 认证超时
    const val DEVICE_SLEEP = 20
    const val DEVICE_SCREEN_OFF = 21
    const val DEVICE_SHUTDOWN = 22
    const val DEVICE_SHUTDOWN_ING = 23
}
