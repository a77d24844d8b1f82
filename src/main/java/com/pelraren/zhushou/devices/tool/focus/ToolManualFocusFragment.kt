/*
 * Bottom-sheet dialog with two buttons that step the device focus, themed dark when the injected
 * style is "dark". A touch down and every move on a button call the matching view-model step and
 * log a tracking event. Lifting the finger calls the cancel method, which clears the view model's
 * busy flag. The listeners return false so the buttons keep their normal touch handling.
 */
package com.pelraren.zhushou.devices.tool.focus

import android.view.MotionEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolManualFocusFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolManualFocusFragment :
    BaseVmVbBottomDialogFragment<ToolManualFocusViewModel, ToolManualFocusFragmentBinding>() {
    @JvmField
    var style: String = "light"
    override fun initView() {
        // This must precede the style check, or the default "light" theme would always be used.
        ARouter.getInstance().inject(this)
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        if (style == "dark") {
            mViewBind.bg.setBackgroundResource(R.drawable.bg_bottom_dark_dialog)
            mViewBind.close.setImageResource(R.drawable.ic_close_dark)
            mViewBind.title.setTextColor(resources.getColor(R.color.white))
            mViewBind.focusUp.setBackgroundResource(R.drawable.bg_left_btn_dark)
            mViewBind.focusDown.setBackgroundResource(R.drawable.bg_right_btn_dark)
            mViewBind.focusUp.setTextColor(resources.getColor(R.color.white))
            mViewBind.focusDown.setTextColor(resources.getColor(R.color.white))
        }
        mViewBind.focusUp.setOnTouchListener { _, event ->
            when (event.action) {
                // Holding a button produces a stream of moves. For example, a down followed by
                // three moves makes four focusUp calls and four tracking events, but the view
                // model sends at most one key every 150 ms.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    mViewModel.focusUp()
                    TrackManagerDevice.trackFocus("focus_plus")
                }
                MotionEvent.ACTION_UP -> {
                    mViewModel.focusUpCancel()
                }
            }
            // Returning false leaves the event unconsumed, so the button's own pressed state and
            // click handling still run.
            return@setOnTouchListener false
        }
        mViewBind.focusDown.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    mViewModel.focusDown()
                    TrackManagerDevice.trackFocus("menu_on")
                }
                MotionEvent.ACTION_UP -> {
                    mViewModel.focusDownCancel()
                }
            }
            return@setOnTouchListener false
        }
        // Logged once each time the dialog's view is set up, separately from the per-touch events.
        TrackManagerDevice.trackFocus("focus_minus")
    }

    override fun initObserver() {
    }
}
