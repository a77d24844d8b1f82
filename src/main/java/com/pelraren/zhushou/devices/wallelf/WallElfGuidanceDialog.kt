/*
 * Shows the wall elf guidance as a bottom sheet that opens fully expanded and cannot be dragged
 * away. While its view exists, it holds the app-wide boot-page flag on: it sets the flag when the
 * dialog is created and clears it when the view is destroyed. Its continue button opens the wall
 * elf page only when the device is connected. Otherwise it shows a not-connected toast.
 */
package com.pelraren.zhushou.devices.wallelf

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DialogWallElfGuidanceBinding

class WallElfGuidanceDialog : BaseVmVbBottomDialogFragment<WallElfGuidanceViewModel, DialogWallElfGuidanceBinding>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        App.globalInstance.setIsShowBootPage(true)
        // The sheet view is looked up only once the dialog is showing, and the cast assumes the
        // Material bottom sheet container is present.
        dialog.setOnShowListener {
            val view = dialog.window?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val bottomSheet = view as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from<View>(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            //防止用户向下滑动操作(不可拖动)
            behavior.isHideable = false
            behavior.isDraggable = false
        }
        return dialog
    }

    override fun initObserver() {}
    override fun initView() {
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        mViewBind.continueButton.setOnClickListener {
            // On success it navigates with the camera image shown and the specification hidden,
            // dismisses the dialog, then marks the app as inside the elf page.
            if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                ARouter
                    .getInstance()
                    .build("/DEVICES/WallElfActivity")
                    .withBoolean("showCameraImg", true)
                    .withBoolean("showElfSpecification", false)
                    .navigation(context)
                dismiss()
                App.globalInstance.setIsInElfPage(true)
            } else {
                WallElfUtil.toastInfo(App.instance, getString(R.string.elf_device_not_connected))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        App.globalInstance.setIsShowBootPage(false)
    }
}
