/*
 * Turns the standard Material bottom-sheet dialog into one that drops the sheet container's
 * default background and opens fully expanded. Both changes run in a show listener, so they are
 * reapplied each time the dialog is shown.
 */
package com.pelraren.frame.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗基类，显示时去除默认背景并直接展开
 */
open class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The cast is non-null, so a missing window or sheet view throws here.
            val bSheet = dialog.window?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            //去除默认白色背景
            bSheet.setBackgroundResource(android.R.color.transparent)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bSheet)
            // Forcing STATE_EXPANDED skips the collapsed peek height, so tall content opens at
            // full height rather than partly visible.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}
