/*
 * A bottom-sheet dialog shown when a wall elf step fails, offering a close button and a retry
 * button. When it appears, the sheet is forced to stay fully expanded with a transparent
 * background, and it cannot be dragged or swiped away. Retry signals the upload flow by setting
 * WallElfUploadViewModel.retryLiveData to true and then dismisses itself.
 */
package com.pelraren.zhushou.devices.wallelf

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.zhushou.devices.databinding.DialogWallElfFailBinding

/**
 * desc   : 壁精灵失败引导弹窗
 */
class WallElfFailDialog :
    BaseVmVbBottomDialogFragment<WallElfGuidanceViewModel, DialogWallElfFailBinding>() {

    companion object {
        const val REQUEST_CODE_ELF_TAKE_PHOTO = 1200
    }

    // 底部弹窗展开并禁止拖动和隐藏
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up in the dialog window inside the show listener, when
        // that view is present.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog
            val delegate = bottomSheetDialog.window?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
            delegate.setBackgroundResource(android.R.color.transparent)
            val rootView = delegate
            val behavior = BottomSheetBehavior.from(rootView)
            // Expanded, not hideable and not draggable, so the sheet cannot be collapsed or
            // dismissed by a swipe.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            behavior.isDraggable = false
        }
        return dialog
    }

    /**
     * Close only dismisses the dialog. Retry sets the shared retry flag first, so observers of
     * retryLiveData react to it.
     */
    override fun initView() {
        // 关闭按钮
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        // 重试按钮
        mViewBind.retryBtn.setOnClickListener {
            // 通知上传流程重试
            WallElfUploadViewModel.retryLiveData.value = true
            dismiss()
        }
    }

    /**
     * This dialog observes nothing.
     */
    override fun initObserver() {

    }

}
