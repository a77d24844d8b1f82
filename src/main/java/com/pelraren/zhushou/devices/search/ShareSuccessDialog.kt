/*
 * Bottom dialog that shows a shared device's image and name, then switches the current device to
 * it. initView fills device and hasTimer from the route arguments, asks the view model for the
 * image by pid and product name, and wires the close and connect buttons. Connecting happens on a
 * tap, or 2.5 seconds after a user-share event when hasTimer is true. mJob holds that pending
 * timer and is cancelled by autoConnect and onDestroy. autoConnect and onDestroy both emit true on
 * hideDialogFlow.
 */
package com.pelraren.zhushou.devices.search

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentShareSuccessBinding

import coil.load

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ShareSuccessDialog :
    BaseVmVbBottomDialogFragment<ShareSuccessViewModel, FragmentShareSuccessBinding>() {

    /**
     * When null, the image is requested with empty strings and autoConnect only dismisses the
     * dialog.
     */
    @JvmField
    var device: GMDevice? = null

    /**
     * Defaults to true unless the "hasTimer" argument overrides it.
     */
    @JvmField
    var hasTimer: Boolean = true

    private var mJob: Job? = null

    override fun initView() {
        // Must run first, since the following lines read device.
        ARouter.getInstance().inject(this)
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        mViewModel.loadDeviceImage(device?.pid ?: "", device?.productName ?: "")
        mViewBind.deviceProductName.text = device?.name
        mViewBind.button.setOnClickListener {
            autoConnect()
        }

        // Each share event replaces any pending 2.5 second timer with a new one;
        // autoConnect cancels the job held.
        App.globalInstance.observeUserShareDevice(this@ShareSuccessDialog) {
            if (hasTimer) {
                mJob?.cancel()
                // MainScope is not tied to this dialog, so the job is cancelled again in
                // onDestroy.
                mJob = MainScope().launchMain(2500) {
                    autoConnect()
                }
            }
        }
        KeyboardUtils.hideSoftInput(mViewBind.root)
        LogUtils.eTag("connect", "STEP.>>>.BIND getBindProductList STEP 5")
        DeviceManager.getBindProductList()
    }

    override fun onDestroy() {
        lifecycleScope.launch {
            App.globalInstance.mViewData.hideDialogFlow.emit(true)
        }
        super.onDestroy()
        mJob?.cancel()
    }

    private fun autoConnect() {
        // Cancels any pending timer so a tap does not also leave a later second call.
        mJob?.cancel()
        device?.let {
            DeviceManager.setSwitchMethod("auto")
            DeviceManager.switchDevice(CurrentGMDeviceExt.run { it.toUserDeviceItem() }, false)
        }
        lifecycleScope.launch {
            App.globalInstance.mViewData.hideDialogFlow.emit(true)
        }
        // Any exception from the dismiss is printed and otherwise ignored.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.image.observe(this) {
            // A null or empty image value falls back to the default device picture.
            if (!it.isNullOrEmpty()) {
                mViewBind.deviceImg.load(it)
            } else {
                mViewBind.deviceImg.load(R.mipmap.device_default)
            }
        }
    }

}
