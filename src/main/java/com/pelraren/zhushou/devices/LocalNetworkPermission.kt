/*
 * Decides whether the app may reach the local network and asks for that permission through
 * PermissionX. The permission only counts as needed when both the device and the app's target SDK
 * are at level 37 or higher; otherwise access is treated as granted. Calls to request made while
 * one request is open share it: their callbacks wait in a list on this object and all receive the
 * same result.
 */
package com.pelraren.zhushou.devices

import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment

import com.pelraren.permissionx.PermissionX

object LocalNetworkPermission {

    private const val permission = "android.permission.ACCESS_LOCAL_NETWORK"
    /**
     * Callbacks waiting on the open request, including the caller that started it; emptied when
     * that request returns.
     */
    private val pendingResults = mutableListOf<(Boolean) -> Unit>()
    /**
     * Set from the start of a PermissionX flow until its result arrives; while set, new calls only
     * queue.
     */
    private var isRequesting = false

    fun isRequired(context: Context): Boolean {
        // Example: device at 37 but app targeting 36 gives false, so hasAccess returns true
        // without asking.
        return Build.VERSION.SDK_INT >= 37 && context.applicationInfo.targetSdkVersion >= 37
    }

    fun hasAccess(context: Context): Boolean {
        return !isRequired(context) || PermissionX.isGranted(context, permission)
    }

    fun request(fragment: Fragment, onResult: (Boolean) -> Unit) {
        val context = fragment.context
        // A detached fragment cannot show a dialog, so the caller gets false at once and nothing
        // is queued.
        if (context == null) {
            onResult(false)
            return
        }
        if (hasAccess(context)) {
            onResult(true)
            return
        }
        if (isRequesting) {
            pendingResults.add(onResult)
            return
        }
        isRequesting = true
        pendingResults.add(onResult)
        PermissionX.init(fragment)
            .permissions(permission)
            .onExplainRequestReason { scope, permissions ->
                scope.showRequestReasonDialog(
                    permissions,
                    "星映需要访问本地网络，才能发现并连接同一网络中的投影设备",
                    "允许",
                    "暂不"
                )
            }
            .onForwardToSettings { scope, permissions ->
                scope.showForwardToSettingsDialog(
                    permissions,
                    "请在系统设置中允许星映访问本地网络，才能搜索和连接投影设备",
                    "去设置",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                // Re-read the context: the fragment may have been detached while the request was shown
                val currentContext = fragment.context
                // True only if PermissionX reports a grant, the fragment is still attached and the
                // permission checks as granted again.
                val finalResult = allGranted && currentContext != null && hasAccess(currentContext)
                // Cleared before the callbacks run, so a callback that calls request again starts
                // a new flow instead of joining the list about to be emptied.
                isRequesting = false
                val callbacks = pendingResults.toList()
                pendingResults.clear()
                callbacks.forEach { it(finalResult) }
            }
    }
}
