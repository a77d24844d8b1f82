/*
 * Lets the user type or scan a device serial number and asks the view model whether it can be
 * bound. The register button is enabled only once the input holds at least eight characters. The
 * scan button hides the keyboard, gets camera permission (directly or after an explanatory dialog,
 * with request code 1001), and then opens a scan route whose String result is written back into
 * the input. Pressing register starts canBind and, on an IO coroutine, looks up an SpuConfig for
 * the same serial into imgurl. When bindSuccess turns true, the observer shows a loading dialog
 * using that config's dark outline thumbnail.
 */
package com.pelraren.zhushou.devices.register

import android.Manifest
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.database.bean.config.SpuConfig
import com.pelraren.database.manager.SpuConfigManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.checkCameraPermission
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.ToolBarFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchGlobalIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.databinding.DevicesRegisterFragmentBinding
import com.pelraren.zhushou.layout.R

class DevicesRegisterFragment :
    BaseVmVbFragment<DeviceRegisterViewModel, DevicesRegisterFragmentBinding>() {

    @JvmField
    var title: String? = "添加设备"
    /**
     * The register click's background lookup fills this, and the bindSuccess observer reads it, so
     * it stays null until a lookup has stored a result.
     */
    var imgurl: SpuConfig? = null

    //Toolbar
    private lateinit var toolBarFragment: ToolBarFragment

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    override fun initView() {
        // This runs before anything else in initView and fills title from the fragment arguments.
        ARouter.getInstance().inject(this)
        // Toolbar
        toolBarFragment = childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment
        toolBarFragment.updateTitle("添加设备")

        //初始化布局
        mViewBind.deviceRegisterBtn.setOnClickListener {
            val sn = mViewBind.inputSn.text
            if (sn != null) {
                // canBind and the SpuConfig lookup use the same serial text and start together,
                // without either waiting for the other.
                mViewModel.canBind(sn.toString())
                launchGlobalIO {
                    // context is null once the fragment is detached, and imgurl then becomes null.
                    imgurl = context?.let { SpuConfigManager.getSpuBySn(it, sn.toString()) }
                }
            }
        }
        mViewBind.deviceScanSn.setOnClickListener {
            KeyboardUtils.hideSoftInput(mViewBind.inputSn)
            showLocationPermissionDialog()
        }
        mViewBind.whereSn.setOnClickListener {
            showDialog("/DEVICES/SnHintDialog")
        }
        mViewBind.inputSn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Example: with 7 characters the button stays disabled, and with 8 or more it is
                // enabled; text set by the scan callback passes through here too.
                mViewBind.deviceRegisterBtn.isEnabled = s.toString().length >= 8
            }
        })

        // 设置需要上传
        TaskSystemUpload.needUploadBindDevice = true
    }

    private fun showLocationPermissionDialog() {
        // When the permission is already granted, the explanatory dialog is skipped and the
        // permission check runs at once; otherwise the dialog below comes first.
        if (PermissionX.isGranted(App.getInstance(), Manifest.permission.CAMERA)) {
            checkCameraPermission({
                jumpToScan()
            }, 1001)
            return
        }
        lifecycleScope.launchMain {
            val dialog = showAlertDialog(
                "允许“示例”使用你的相机？",
                "需要您开启相机权限以扫描添加设备，是否允许？",
                "允许",
                "不允许",
            )
            // Listeners are attached only when the returned dialog is an AlertDialogFragment, and
            // choosing cancel does nothing.
            if (dialog is AlertDialogFragment) {
                dialog.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                    override fun onSureClicked() {
                        this@DevicesRegisterFragment.checkCameraPermission({
                            jumpToScan()
                        }, 1001)
                    }

                    override fun onCancelClicked() {

                    }
                })
                dialog.setRightColor(R.color.blue_276EF1)
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.run {
            bindSuccess.observe(this@DevicesRegisterFragment) { bindSuccess: Boolean ->
                if (bindSuccess) {
                    // When needToLogin() returns true, the loading dialog is not shown.
                    if (needToLogin()) return@observe
                    val dialog = ARouter.getInstance()
                        .build("/SET/BindingLoadDialog")
                        .withString("imageUrl", imgurl?.thumbnailOutlineDark)
                        .navigation() as DialogFragment
                    // The dialog is shown on the activity's fragment manager, so nothing appears
                    // if the fragment has no activity.
                    activity?.supportFragmentManager?.let {
                        dialog.showDialog(it, "/SET/BindingLoadDialog")
                    }
                }
            }
        }
    }

    // 跳转扫描页面，通过回调接收扫描结果并将SN填入输入框
    internal fun jumpToScan() {
        val extras = mapOf("needIntercept" to true)
        openFragmentWithCallback(
            path = "/LAYOUT/ScanQrFragment", extras,
            callback = {
                if (it is String) {
                    // Results that are not Strings are ignored, and setText fires the TextWatcher,
                    // so the button state is checked again.
                    mViewBind.inputSn.setText(it)
                }
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //相机权限
        if (requestCode == 1001 && isVisible) {
            // An empty result array, as with a cancelled request, leaves the scanner closed.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                jumpToScan()
            }
        }
    }
}
