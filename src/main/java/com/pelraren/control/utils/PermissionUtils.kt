/*
 * Gates a feature behind the CAMERA runtime permission. When it is already granted, onSuccess runs
 * at once; otherwise a non-cancelable explanation dialog built from PermissionConfig comes first.
 * Agreeing there starts the PermissionX request: a full grant runs onSuccess, the explain-reason
 * callback shows a toast, and the forward-to-settings callback opens a second dialog that leads to
 * the app's system settings page.
 */
package com.pelraren.control.utils

import android.Manifest
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.res.R

object PermissionUtils {

    /**
     * Only the camera permission is checked and requested. content becomes the dialog message, and
     * onNegative runs when the user declines in either dialog.
     */
    fun checkPermission(
        activity: FragmentActivity,
        permissionGroup: String,
        content: String,
        onNegative: () -> Unit,
        onSuccess: () -> Unit
    ) {
        if (PermissionX.isGranted(activity, Manifest.permission.CAMERA)) {
            onSuccess.invoke()
        } else {
            showPermissionDialog(activity, permissionGroup, content, onNegative, onSuccess)
        }
    }

    private fun showPermissionDialog(
        activity: FragmentActivity,
        permissionGroup: String,
        content: String,
        onNegative: () -> Unit,
        onSuccess: () -> Unit
    ) {
        val item = PermissionConfig.getItem(Manifest.permission_group.CAMERA)
        MaterialDialog.Builder(activity).run {
            title(item.title)
            content(content)

            negativeText(item.negativeText)
            negativeColorRes(item.negativeColorRes)
            onNegative { _, _ -> onNegative.invoke() }

            positiveText(item.positiveText)
            positiveColorRes(item.positiveColorRes)
            // The system permission request starts only after the user agrees in this dialog.
            onPositive { _, _ ->
                PermissionX.init(activity)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason { scope, deniedList ->
                        ToastUtils.showShort(item.toast)
                    }
                    .onForwardToSettings { scope, deniedList ->
                        showSettingDialog(activity, onNegative)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            onSuccess()
                        }
                    }
            }

            cancelable(false)
        }.show()
    }

    /**
     * Declining here runs the caller's onNegative. Choosing settings runs neither callback, so the
     * caller gets no signal when the user returns from settings.
     */
    private fun showSettingDialog(activity: FragmentActivity, onNegative: () -> Unit) {
        MaterialDialog.Builder(activity).run {
            title("申请权限")
            content("您未开启相关权限，请到设置页面开启")

            negativeText("我知道了")
            negativeColorRes(R.color.black)
            onNegative { _, _ -> onNegative() }

            positiveText("去设置")
            positiveColorRes(R.color.blue_2E91FD)
            onPositive { _, _ -> routeToSetting(activity) }

            cancelable(false)
        }.show()
    }

    private fun routeToSetting(activity: FragmentActivity) {
        // Targets this app's own package, so the settings screen that opens shows this app's
        // details.
        val uri = Uri.parse("package:" + activity.packageName)
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        activity.startActivity(intent)
    }
}
