/*
 * Runs the write-settings step of a permission request chain. If that permission was not asked
 * for, or the app can already write system settings, it calls finish() straight away. When the OS
 * or the target SDK is below M, WRITE_SETTINGS is recorded as granted and removed from the special
 * permissions without asking. Otherwise an explain-reason callback, if one is set, receives a
 * one-item list holding WRITE_SETTINGS. The callback with the before parameter takes priority and
 * is passed true.
 */
package com.pelraren.permissionx.request

import android.Manifest
import android.os.Build
import android.provider.Settings
import com.permissionx.guolindev.request.BaseTask
import com.permissionx.guolindev.request.PermissionBuilder

class RequestWriteSettingsPermission(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() = if (pb.shouldRequestWriteSettingsPermission()) {
        // Both the running OS and the target SDK must be M or above. If either is lower, the else
        // branch treats the permission as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pb.targetSdkVersion >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(pb.activity)) {
                finish()
            } else {
                if (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null) {
                    val permissionSet = mutableListOf<String>(Manifest.permission.WRITE_SETTINGS)
                    if (pb.explainReasonCallbackWithBeforeParam != null) {
                        pb.explainReasonCallbackWithBeforeParam!!.onExplainReason(
                            getExplainScope(),
                            permissionSet,
                            true
                        )
                    } else {
                        pb.explainReasonCallback!!.onExplainReason(
                            getExplainScope(),
                            permissionSet
                        )
                    }
                } else {
                    finish()
                }
            }
        } else {
            pb.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
            pb.specialPermissions.remove(Manifest.permission.WRITE_SETTINGS)
            finish()
        }
    } else {
        finish()
    }

    override fun requestAgain(permissions: MutableList<String>) {
        // The permissions argument is ignored, because only the write-settings request is sent
        // again.
        pb.requestWriteSettingsPermissionNow(this)
    }

}
