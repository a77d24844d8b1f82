/*
 * Dialog that plays a looping auto-focus animation, themed dark or light from the style field, and
 * then closes itself. initView injects route arguments first, so style holds the caller's value
 * before the theme branch reads it. It then starts the animation and calls the view model's
 * autoFocus. initObserver schedules the dismissal.
 */
package com.pelraren.zhushou.devices.tool.focus

import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.dialog.BaseVmVbDialogFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolAutoFocusFragmentBinding

class ToolAutoFocusFragment :
    BaseVmVbDialogFragment<ToolAutoFocusViewModel, ToolAutoFocusFragmentBinding>() {
    /**
     * Route-injected theme name; any value other than "dark", including a missing one, gives the
     * light layout and animation.
     */
    @JvmField
    var style: String = "light"
    override fun initView() {
        // This must run before style is read below, or the default "light" would always be used.
        ARouter.getInstance().inject(this)
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        mViewBind.autoFocusAnim.apply {
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
        }
        if (style == "dark") {
            mViewBind.bg.setBackgroundResource(R.drawable.bg_dialog_dark)
            mViewBind.close.setImageResource(R.drawable.ic_close_dark)
            mViewBind.title.setTextColor(mViewBind.autoFocusAnim.resources.getColor(R.color.white))
            mViewBind.desc.setTextColor(mViewBind.autoFocusAnim.resources.getColor(R.color.white_60))
            mViewBind.autoFocusAnim.setAnimation("anim/ai_focus_dark.json")
        } else {
            mViewBind.autoFocusAnim.setAnimation("anim/ai_focus.json")
        }
        mViewBind.autoFocusAnim.playAnimation()
        mViewModel.autoFocus()
    }

    override fun initObserver() {
        // Dismissal runs in lifecycleScope, so it is dropped if the fragment's lifecycle ends
        // first.
        lifecycleScope.launchMain(2000) {
            dismiss()
        }
    }
}
