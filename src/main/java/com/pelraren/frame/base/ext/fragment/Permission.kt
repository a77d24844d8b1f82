/*
 * Gates a caller's callback behind Android runtime permissions for phone state, media reading,
 * storage writing, camera and location, as extensions on Fragment and, for phone state, on
 * AppCompatActivity. On API 23 and above each function checks the permission. If it is missing,
 * the function shows an explanation tip through PermissionTipsViewUtils, requests the permission
 * with the caller's code, and returns without running func. The result arrives in the caller's
 * onRequestPermissionsResult with that same code, and the caller must run func there itself. When
 * the permission is already granted, or below API 23, func runs at once.
 */
package com.pelraren.frame.base.ext.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.permissionx.overlay.PermissionTipsViewUtils

/**
 * 检查电话权限
 *  [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中如果判断成功需要执行相同逻辑，可以切换到传入方法func
 * @param func 在有权限时持有的逻辑，也可放在 [androidx.fragment.app.Fragment.onRequestPermissionsResult]中执行
 * @param code 请求权限code，在 [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中对应判断，有权限时执行 func
 */
fun Fragment.checkReadPhonePermission(
    func: () -> Unit,
    code: Int
) {
    if (Build.VERSION.SDK_INT >= 23) {
        // A detached fragment has no context, so the function returns without requesting anything
        // and without calling func.
        val context = context ?: return
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The tip is shown just before the system request, and only on the not-granted path.
            PermissionTipsViewUtils.showTipsView(
                activity,
                "访问电话权限说明",
                "用于一键登录等场景获取手机号",
            )
            // Fragment.requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult. A request made with code 100 arrives there with
            // requestCode 100.
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                code
            )
            // Returning here keeps func from running before the user answers the request.
            return
        }
    }
    // Reached when the permission is already granted, or when the device runs below API 23, where
    // permissions are granted at install time.
    func()
}

/**
 * 检查电话权限
 *  [androidx.activity.ComponentActivity.onRequestPermissionsResult] 中如果判断成功需要执行相同逻辑，可以切换到传入方法func
 * @param func 在有权限时持有的逻辑，也可放在 [androidx.activity.ComponentActivity.onRequestPermissionsResult]中执行
 * @param code 请求权限code，在 [androidx.activity.ComponentActivity.onRequestPermissionsResult] 中对应判断，有权限时执行 func
 */
fun AppCompatActivity.checkReadPhonePermission(
    func: () -> Unit,
    code: Int
) {
    if (Build.VERSION.SDK_INT >= 23) {
        // The activity variant checks against baseContext and, unlike the fragment variant, needs
        // no null guard.
        if (PermissionChecker.checkSelfPermission(baseContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            PermissionTipsViewUtils.showTipsView(
                this,
                "访问电话权限说明",
                "用于一键登录等场景获取手机号",
            )
            // The activity's own requestPermissions delivers the result to the activity's
            // onRequestPermissionsResult, not to any of its fragments.
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                code
            )
            return
        }
    }
    func()
}

//----------------------------------------------单权限检测-----------------------------------------------//
/**
 * 检查读取存储权限
 *  [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中如果判断成功需要执行相同逻辑，可以切换到传入方法func
 * @param func 在有权限时持有的逻辑，也可放在 [androidx.fragment.app.Fragment.onRequestPermissionsResult]中执行
 * @param code 请求权限code，在 [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中对应判断，有权限时执行 func
 */
fun Fragment.checkReadStoragePermission(
    func: () -> Unit,
    code: Int
) {
    if (Build.VERSION.SDK_INT >= 23) {
        val context = context ?: return
        // includeVideo = true is passed to both the check and the request, so the permissions
        // requested are the same set that was checked.
        if (MediaPermissionUtils.isReadGranted(context, includeVideo = true).not()) {
            PermissionTipsViewUtils.showTipsView(
                activity,
                "读取存储权限说明",
                "用于读取存储图片、视频场景",
            )
            requestPermissions(
                MediaPermissionUtils.readPermissions(
                    includeVideo = true
                ), code
            )
            return
        }
    }
    func()
}

/**
 * 检查写入存储权限
 *  [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中如果判断成功需要执行相同逻辑，可以切换到传入方法func
 * @param func 在有权限时持有的逻辑，也可放在 [androidx.fragment.app.Fragment.onRequestPermissionsResult]中执行
 * @param code 请求权限code，在 [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中对应判断，有权限时执行 func
 */
fun Fragment.checkWriteStoragePermission(
    func: () -> Unit,
    code: Int
) {
    if (Build.VERSION.SDK_INT >= 23) {
        // The context captured here is the one used for the permission check below.
        val context = context ?: return
        if (this.context != null &&
            PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionTipsViewUtils.showTipsView(
                activity,
                "写入存储权限说明",
                "用于写入存储图片、视频场景",
            )
            // Only WRITE_EXTERNAL_STORAGE is requested here; read access goes through
            // checkReadStoragePermission.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                code
            )
            return
        }
    }
    func()
}

/**
 * 检查拍照权限
 *  [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中如果判断成功需要执行相同逻辑，可以切换到传入方法func
 * @param func 在有权限时持有的逻辑，也可放在 [androidx.fragment.app.Fragment.onRequestPermissionsResult]中执行
 * @param code 请求权限code，在 [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中对应判断，有权限时执行 func
 */
fun Fragment.checkCameraPermission(
    func: () -> Unit,
    code: Int
) {
    if (Build.VERSION.SDK_INT >= 23) {
        val context = context ?: return
        if (PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionTipsViewUtils.showTipsView(
                activity,
                "拍照权限说明",
                "用于拍照、识别图像场景",
            )
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                code
            )
            return
        }
    }
    func()
}
/**
 * 检查位置信息权限
 *  [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中如果判断成功需要执行相同逻辑，可以切换到传入方法func
 * @param func 在有权限时持有的逻辑，也可放在 [androidx.fragment.app.Fragment.onRequestPermissionsResult]中执行
 * @param code 请求权限code，在 [androidx.fragment.app.Fragment.onRequestPermissionsResult] 中对应判断，有权限时执行 func
 */
fun Fragment.checkLocationPermission(
    func: () -> Unit,
    code: Int
) {
    if (Build.VERSION.SDK_INT >= 23) {
        val context = context ?: return
        // The request is made if either fine or coarse location is missing, and both are then
        // requested together. So func runs directly only when both are already granted.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            || PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionTipsViewUtils.showTipsView(
                activity,
                "定位信息权限说明",
                "用于为设备联网、查找附近设备、发现附近门店获取用户位置信息场景",
            )
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                code
            )
            return
        }
    }
    func()
}
