/*
 * Builds a display record for one runtime permission, or for the location service, and fills its
 * three text fields when it is constructed. The init block compares the permission string against
 * a fixed set of names. On a match it sets a short label that changes with isGranted, a dialog
 * title, and a description that asks the user to enable the permission. If nothing matches, table,
 * title and desc keep whatever values were passed in, which are null by default.
 */
package com.pelraren.layout.zhushou

import android.Manifest

/**
 * All five constructor properties take part in equals, hashCode and copy. copy runs init again, so
 * a copied item with a recognised permission gets its texts recomputed, and any texts passed to
 * copy are overwritten.
 */
data class PermissionItem(
    val permission: String, val isGranted: Boolean,
    var table: String? = null,
    var title: String? = null,
    var desc: String? = null,
) {
    init {
        // There is no else branch, so an unknown string leaves the fields untouched. Matching is
        // exact string equality, which means a permission group name and a permission name are
        // separate cases.
        when (permission) {
            Manifest.permission.CAMERA -> {
                // Only table depends on isGranted. A granted camera item gets the label with the
                // enabled suffix, while its title and desc are the same as when it is denied.
                table = if (isGranted) "相机权限已开启" else "相机权限"
                title = "“极米”想要使用相机权限"
                desc = "使用扫一扫、拍照发帖、拍照选取头像等功能，需要相机权限，是否去打开？"
            }
            Manifest.permission.BLUETOOTH -> {
                table = if (isGranted) "蓝牙使用权限已开启" else "蓝牙使用权限"
                title = "“极米”想要使用蓝牙"
                desc = "App需要通过蓝牙为设备连网，是否允许打开？"
            }
            Manifest.permission.BLUETOOTH_CONNECT -> {
                table = if (isGranted) "蓝牙连接使用权限已开启" else "蓝牙连接使用权限"
                title = "“极米”想要使用蓝牙连接"
                desc = "App需要通过蓝牙连接权限连接设备，是否允许打开？"
            }
            Manifest.permission.BLUETOOTH_ADVERTISE -> {
                table = if (isGranted) "蓝牙广播使用权限已开启" else "蓝牙广播使用权限"
                title = "“极米”想要使用蓝牙广播"
                desc = "App需要通过蓝牙广播发现设备，是否允许打开？"
            }
            "android.permission-group.STORAGE" -> {
                desc = "使用社区发帖、替换头像、发送图片消息等功能，需要访问照片和视频权限，是否去打开？"
                table = if (isGranted) "照片和视频权限已开启" else "照片和视频权限"
                title = "照片和视频权限"
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                desc = "使用社区发帖、替换头像、发送图片消息等功能，需要访问照片和视频权限，是否去打开？"
                table = if (isGranted) "照片和视频权限已开启" else "照片和视频权限"
                title = "照片和视频权限"
            }
            Manifest.permission.RECORD_AUDIO -> {
                table = if (isGranted) "麦克风权限已开启" else "麦克风权限"
                title = "“极米”想要使用麦克风"
                desc = "极米使用语音指令时，需要开启手机麦克风权限，是否去打开？"
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                desc = "使用社区发帖、替换头像、发送图片消息等功能，需要访问照片和视频权限，是否去打开？"
                table = if (isGranted) "照片和视频权限已开启" else "照片和视频权限"
                title = "照片和视频权限"
            }
            "android.permission.READ_MEDIA_IMAGES" -> {
                desc = "使用社区发帖、替换头像、发送图片消息等功能，需要访问照片和视频权限，是否去打开？"
                table = if (isGranted) "照片和视频权限已开启" else "照片和视频权限"
                title = "照片和视频权限"
            }
            "android.permission.READ_MEDIA_VIDEO" -> {
                desc = "使用社区发帖、替换头像、发送图片消息等功能，需要访问照片和视频权限，是否去打开？"
                table = if (isGranted) "照片和视频权限已开启" else "照片和视频权限"
                title = "照片和视频权限"
            }
            // Only coarse location has a case here, so a fine location permission string falls
            // through with no texts set.
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                table = if (isGranted) "定位权限已开启" else "定位权限"
                title = "允许“极米”使用你的位置？"
                desc = "极米为设备连网时需要获取当前手机连接的WiFi名称，需要开启定位权限，是否去打开？"
            }
            "android.permission.BLUETOOTH_SCAN" -> {
                table = if (isGranted) "蓝牙扫描使用权限已开启" else "蓝牙扫描使用权限"
                title = "“极米”想要使用蓝牙扫描"
                desc = "App需要通过蓝牙扫描连接设备，是否允许打开？"
            }
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" -> {
                desc = "使用社区发帖、替换头像、发送图片消息等功能，需要访问照片和视频权限，是否去打开？"
                table = if (isGranted) "照片和视频权限已开启" else "照片和视频权限"
                title = "照片和视频权限"
            }
            "android.permission.NEARBY_WIFI_DEVICES" -> {
                table = if (isGranted) "查找本地网络上的设备权限已开启" else "查找本地网络上的设备权限"
                title = "“极米”想要查找本地网络上的设备"
                desc = "极米为设备连网时需要识别并连接本地设备，是否允许打开？"
            }

            "android.permission.ACCESS_LOCAL_NETWORK" -> {
                table = if (isGranted) "本地网络访问权限已开启" else "本地网络访问权限"
                title = "“极米”想要访问本地网络"
                desc = "极米需要访问本地网络以发现并连接投影设备，是否允许打开？"
            }

            "location" -> {
                table = if (isGranted) "定位服务已开启" else "定位服务"
                title = "允许“极米”打开定位服务？"
                desc = "极米为设备连网时需要获取当前手机连接的WiFi名称，需要开启定位服务，是否去打开？"
            }
        }
    }
}
