/*
 * Shared values for the connection module: const values are compile-time literals such as the log
 * tag, a time span and keys, while the var strings are user-facing texts that start empty and can
 * be set at runtime.
 */
package com.pelraren.control.constant

import android.content.Context

object Constants {

    // Log
    const val TAG = "connect"

    // 水波纹效果开关
    const val OPEN_RIPPLE_EFFECT = true

    // 两秒（毫秒）
    const val TWO_SECOND = 2000L

    // 连接电视热点的名字
    var CONNECT_TV_WIFI_NAME: String = ""

    // 标题列表
    var TITLES: Array<String> = emptyArray()

    // vp2viewpage无内容
    var NO_CONTENT: String = ""

    // toast-未连接wifi
    var NO_NET: String = ""

    // toast-网络错误
    var NET_ERROR: String = ""

    // toast-设备未连接
    var PLEASE_CONNECT_DEVICE_FIRST: String = ""

    // 开启投屏镜像
    var OPEN_MIRROR: String = ""

    // 关闭投屏镜像
    var CLOSE_MIRROR: String = ""

    /**
     * Corner sizes for rounded video and picture views; each kind of view has its own size, from 4
     * to 24.
     */
    const val VIDEO_CORNER_SIZE = 4
    const val PIC_CORNER_SIZE = 4
    const val PIC_CORNER_SIZE_USER_HEAD = 20
    const val PIC_CORNER_SIZE_SIX = 24
    const val PIC_CORNER_SIZE_EIGHT = 8

    // Dialog-loading
    var DIALOG_CONTENT_LOADING: String = ""

    // Dialog-图片加载失败
    var DIALOG_CONTENT_LOAD_FAIL: String = ""

    // Dialog-本地资源
    var LOCAL_SOURCE: String = ""

    // 是
    var YES_SURE: String = ""

    //  否
    var NO_SURE: String = ""

    // 断开连接：已连接的设备ip
    const val CONNECTED_DEVICE_IP = "connected_device_ip"
    /**
     * Key under which the activity type is passed; ACTIVITY_TYPE_TRANSMISSION_FILE_ACTIVITY is one
     * value for it.
     */
    const val ACTIVITY_TYPE = "type"
    const val ACTIVITY_TYPE_TRANSMISSION_FILE_ACTIVITY = "transmissionFileActivity"

    // 设置，开启电视静音时也可以控制
    const val SETTING_TV_CONTROL_BY_PHONE_SOUND = "setting_tv_control_by_phone_sound"
    fun initHardCode(context: Context) {
    }


}
