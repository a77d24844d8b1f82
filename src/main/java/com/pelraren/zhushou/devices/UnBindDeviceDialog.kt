/*
 * Bottom sheet that unbinds one device, identified by sn, which the generated ARouter injector
 * fills from the fragment arguments. Tapping unbind opens a confirmation alert; confirming asks
 * the activity-scoped view model to unbind, and only its completion callback clears local device
 * state, dismisses this sheet and pops the activity back stack. Cancelling either the alert or
 * this sheet just dismisses the sheet.
 */
package com.pelraren.zhushou.devices

import androidx.fragment.app.activityViewModels

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.devices.databinding.UnbineDeviceDialogBinding
import com.pelraren.zhushou.devices.product.DevicesProductDetailViewModel

class UnBindDeviceDialog : BaseVbBottomDialogFragment<UnbineDeviceDialogBinding>() {
    /**
     * Exposed as a plain field so the injector can set it; stays null when no "sn" argument
     * exists.
     */
    @JvmField
    var sn: String ?= null

    /**
     * Scoped to the activity, so the product detail screen and this sheet share one instance.
     */
    internal val mViewModel: DevicesProductDetailViewModel by activityViewModels()

    override fun initView() {
        ARouter.getInstance().inject(this)
        val dialog = this
        mViewBind.unBind.setOnClickListener {
            var fragment = dialog.showAlertDialog(
                dialog.getString(R.string.device_unbind_product),
                dialog.getString(R.string.device_unbind_product_desc),
                dialog.getString(R.string.device_unbind_info)
            )
            if (fragment != null) {
                // Only an AlertDialogFragment gets the listener; a null result or any other type
                // leaves the confirmation without handlers.
                when (fragment) {
                    is AlertDialogFragment -> {
                        fragment.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                            override fun onCancelClicked() {
                                dialog.dismiss()
                            }
                            override fun onSureClicked() {
                                mViewModel.unbindDevice(dialog.sn.toString()) {
                                    // Local cleanup runs in the unbind callback.
                                    checkDelete(dialog.sn.toString())
                                    fragmentBack()
                                }
                            }
                        })
                    }
                }
            }
        }
        mViewBind.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Removes the device record, disconnects, then either reconnects to another bound or shared
     * device or clears the current device with null when none remain.
     */
    internal fun checkDelete(sn:String){
        DeviceManager.deleteDevice(sn)
        DeviceManager.checkDelete(sn)
        DeviceManager.disConnectDevice()
        if (DeviceManager.hasBindOrShareDevice()) {
            DeviceManager.autoConnectUserDevice()
        } else {
            DeviceManager.switchDevice(null)
        }
    }

    internal fun fragmentBack(){
        // The unbind callback can arrive after the sheet is gone; then nothing is dismissed or
        // popped.
        if(isAdded){
            dismiss()
            // Popping the activity's back stack also leaves the screen that opened this sheet.
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
