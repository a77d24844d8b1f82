/*
 * Runs the curtain alignment screen. Alignment starts as soon as the view is set up, and a tap on
 * the bottom layout starts the camera-based alignment step, but only once camera permission is
 * held. Without permission, a consent dialog leads to the system permission request. If the system
 * will no longer prompt, a second dialog offers the app's settings page. onDestroy sends the
 * end-of-correction command, which closes the session opened in initView.
 */
package com.pelraren.zhushou.devices.tool.curtain

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.afollestad.materialdialogs.MaterialDialog
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.callback.ActionCallback
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.devices.databinding.FragmentCurtainAlignmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import com.pelraren.zhushou.layout.R

/**
 * description：幕布对齐
 */
class AlignmentFragment : BaseVbFragment<FragmentCurtainAlignmentBinding>() {
    override fun initView() {
        mViewBind.layoutTitle.ivReturnTitleBar.setOnClickListener {
            // The back button only pops the fragment back stack.
            activity?.supportFragmentManager?.popBackStack()
        }
        mViewBind.layoutBottom.setOnClickListener {
            // The camera step and the "next" tracking event both wait for permission, so a refused
            // request leaves this tap without effect.
            checkPermission {
                ToolManager.startCameraToCurtainAlign(context, object : ActionCallback<String> {
                    override fun onActionCallback(data: ControlCallbackBean<String>) {

                    }})

                TrackManagerDevice.trackOneShotCurtainAlignmentNext()
            }
        }
        // Runs on every view setup, before any permission check, and is paired with
        // sendEndCurtainCorrection in onDestroy.
        ToolManager.startCurtainAlignment(context) {}
        TrackManagerDevice.trackOneShotCurtainAlignmentEnter()
    }

    private fun checkPermission(callback: () -> Unit) {
        if (PermissionX.isGranted(App.getInstance(), Manifest.permission.CAMERA)) {
            callback()
        } else {
            // The callback is kept and runs only if the later system request reports allGranted.
            showPermissionDialog(callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ToolManager.sendEndCurtainCorrection()
    }

    private fun showPermissionDialog(callback: () -> Unit) {
        // If the fragment is no longer attached, no dialog appears and the callback is dropped.
        val activity = activity ?: return
        // Because the dialog cannot be cancelled, the user must choose. Refusing leaves the
        // screen, while consenting starts the system request. The forward-to-settings path never
        // runs the callback, so after granting in settings the user has to tap the bottom layout
        // again.
        MaterialDialog.Builder(activity)
            .title("“示例”想要使用相机权限")
            .content("使用幕布对齐功能，需要相机打开权限，是否去打开？")
            .negativeText("不允许")
            .negativeColorRes(R.color.black)
            .onNegative { _, _ -> popBackStack() }
            .positiveText("允许")
            .positiveColorRes(R.color.blue_2E91FD)
            .onPositive { _, _ ->
                PermissionX.init(activity)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason { _, _ ->
                        ToastUtils.showShort("没有权限，无法使用该功能")
                    }
                    .onForwardToSettings { _, _ ->
                        showSettingDialog()
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // Runs only when the camera permission was granted, and runs the same
                            // action as the direct path in checkPermission.
                            callback()
                        }
                    }
            }
            .cancelable(false)
            .show()
    }
    /**
     * Reached when the system will not show its prompt again, so the app's settings page is the
     * only remaining way to grant the permission.
     */
    private fun showSettingDialog() {
        val activity = activity ?: return
        MaterialDialog.Builder(activity)
            .title("申请权限")
            .content("您未开启相关权限，请到设置页面开启")
            .negativeText("我知道了")
            .negativeColorRes(R.color.black)
            .positiveText("去设置")
            .positiveColorRes(R.color.blue_2E91FD)
            .onPositive { _, _ ->
                //前往设置页面
                routeToSetting()
            }
            .show()
    }
    private fun routeToSetting() {
        val activity = activity ?: return
        val mAppPackage = activity.packageName
        val uri = Uri.parse("package:" + mAppPackage)
        // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own details
        // page, where the permission can be switched on.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        startActivity(intent)
    }
}
