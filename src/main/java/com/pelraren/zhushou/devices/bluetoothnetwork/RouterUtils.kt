/*
 * Gates entry to the Bluetooth networking scene behind login, Bluetooth state and permissions.
 * openSceneFragment runs checkNetWorkPermission. If the user is not logged in, that check opens
 * login and stops, and the callback never runs. If Bluetooth is on and all permissions, including
 * both location permissions, are already granted, it calls back true at once. Otherwise it shows a
 * permission prompt built by buildNetworkPermissionList and reports the prompt's result ANDed with
 * a fresh location check. failStateToLog turns numeric failure states into names for logging.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork

import android.Manifest
import android.os.Build

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment

import com.pelraren.control.bluetooth.BleManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.devices.track.TrackManagerDevice

object RouterUtils {
    fun openSceneFragment(fragment: Fragment) {
        // The tracking event runs whenever a context is attached, whatever the outcome. It records
        // the Bluetooth permission state and coarse location only, not fine location. The scene
        // page opens only when allow is true.
        fragment.checkNetWorkPermission { allow ->
            fragment.context?.let {
                TrackManagerDevice.trackAppNetworkingPermissionCheckResult(
                    BleManager.checkPermission(),
                    PermissionX.isGranted(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
            if (allow) {
                fragment.openFragment(
                    path = "/DEVICES/BluetoothNetworkScene"
                )
            }
        }
    }
    //蓝牙权限
    fun blueToothPermission(): Array<String> {
        // SDK levels from S onward get the runtime scan, connect and advertise permissions;
        // older levels fall back to BLUETOOTH and BLUETOOTH_ADMIN.
        val needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
            )
        }
        return needPermissions
    }
    /** Plain-function form of [checkNetWorkPermission], as the pages call it. */
    @JvmName("checkNetWorkPermissionOf")
    fun checkNetWorkPermission(fragment: Fragment, call: (allow: Boolean) -> Unit) = fragment.checkNetWorkPermission(call)

    /**
     * With no context attached, neither the fast path nor the prompt runs, so call is never
     * invoked.
     */
    fun Fragment.checkNetWorkPermission(call: (allow: Boolean) -> Unit) {
        // 1.检测登录是否登录
        if (!App.globalInstance.isLogin()) {
            openLoginFragment()
            return
        }
        //2.检测蓝牙打开，权限开启
        context?.let { ctx ->
            if (BleManager.isBluetoothOn() && BleManager.checkPermission() && areWifiSsidPermissionsGranted(
                    PermissionX.isGranted(
                        ctx, Manifest.permission.ACCESS_FINE_LOCATION
                    ), PermissionX.isGranted(
                        ctx, Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            ) {
                call(true)
                return
            }
            // The "location" entry is requested only below TIRAMISU. A granted prompt still
            // reports false if either fine or coarse location remains missing afterwards.
            showPermission(
                true,
                "为设备连网需要开启以下权限",
                buildNetworkPermissionList(
                    BleManager.permissionList,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                )
            ) { it ->
                call(it && areWifiSsidPermissionsGranted(
                    PermissionX.isGranted(ctx, Manifest.permission.ACCESS_FINE_LOCATION),
                    PermissionX.isGranted(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)
                ))
            }
        }
    }

    /**
     * The list always starts with BLUETOOTH. It then appends each given permission not yet
     * present, keeping first-seen order, and adds coarse location only if it is absent. For
     * example, [BLUETOOTH_SCAN, BLUETOOTH, BLUETOOTH_SCAN] with includeLocationService true gives
     * [BLUETOOTH, BLUETOOTH_SCAN, ACCESS_COARSE_LOCATION, "location"].
     */
    @VisibleForTesting
    internal fun buildNetworkPermissionList(
        bluetoothPermissions: Collection<String>,
        includeLocationService: Boolean
    ): ArrayList<String> {
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.BLUETOOTH)
        bluetoothPermissions.forEach { permission ->
            if (!permissionList.contains(permission)) {
                permissionList.add(permission)
            }
        }
        if (!permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (includeLocationService) {
            // A plain string rather than a Manifest constant, appended without the duplicate check
            // the other entries get.
            permissionList.add("location")
        }
        return permissionList
    }

    @VisibleForTesting
    internal fun areWifiSsidPermissionsGranted(
        fineLocationGranted: Boolean,
        coarseLocationGranted: Boolean
    ): Boolean {
        // Both permissions are required, so fine granted with coarse denied yields false.
        return fineLocationGranted && coarseLocationGranted
    }

    /**
     * Codes 0 through 6 map to named states. Any other value, including negatives, falls back to
     * STATE_INIT.
     */
    fun failStateToLog(state: Int): String {
        return when(state){
            0 -> {
                "STATE_SUCCESS"
            }
            1 -> {
                "STATE_NOT_FOUND_WIFI"
            }
            2 -> {
                "STATE_WRONG_PASSWORD"
            }
            3->{
                "STATE_CONNECT_WIFI_FAILED"
            }
            4 -> {
                "STATE_CONNECT_TV_FAILED"
            }
            5->{
                "STATE_OTHER_BINDED"
            }
            6 -> {
                "STATE_TIME_OUT"
            }
            else ->{
                "STATE_INIT"
            }
        }
    }

}
