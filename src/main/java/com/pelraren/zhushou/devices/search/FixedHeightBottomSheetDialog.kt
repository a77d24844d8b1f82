/*
 * Shows a Material bottom sheet dialog held to one fixed pixel height. After the base onCreate,
 * that value becomes both the sheet's peek height and the window's height, and the window is
 * anchored to the bottom of the screen.
 */
package com.pelraren.zhushou.devices.search

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FixedHeightBottomSheetDialog(
    context: Context,
    theme: Int,
    private val fixedHeight: Int
) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The peek step also clears the sheet's background, forces it expanded and skips the
        // collapsed state. A fixedHeight of zero or less skips both calls and leaves the base
        // sizing.
        setPeekHeight(fixedHeight)
        setMaxHeight(fixedHeight)
    }

    private fun setPeekHeight(peekHeight: Int) {
        if (peekHeight <= 0) return

        val behavior = getBottomSheetBehavior()
        behavior?.peekHeight = peekHeight
    }

    private fun setMaxHeight(maxHeight: Int) {
        if (maxHeight <= 0) return

        // 设置整个对话框的最大高度
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            maxHeight
        )
        // The window's width is MATCH_PARENT but its height is limited, so bottom gravity keeps it
        // flush with the lower screen edge.
        window?.setGravity(Gravity.BOTTOM)
    }

    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        // This is null when the window or the Material sheet container is missing; then nothing is
        // styled and no peek height is set.
        val bottomSheet = window?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        return bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
