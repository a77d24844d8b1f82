/*
 * Shows a bottom dialog that zooms the device screen in or out through its view model, in a light
 * or dark look chosen by the routed style argument. Opening the dialog asks the view model to show
 * the zoom UI, and destroying the view asks it to close again, so the two calls pair up over the
 * dialog's life. Opening and each zoom tap are recorded as tracking events.
 */
package com.pelraren.zhushou.devices.tool.scale

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolScaleFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolScaleFragment :
    BaseVmVbBottomDialogFragment<ToolScaleViewModel, ToolScaleFragmentBinding>() {
    @JvmField
    @Autowired
    var style: String = "light"
    override fun initView() {
        // This must run before style is read below. Otherwise the routed value is not yet injected
        // and the default "light" is used.
        ARouter.getInstance().inject(this)
        mViewModel.showZoomUI()
        // Only the exact value "dark" switches colours. Any other value keeps the layout's own
        // resources.
        if (style == "dark") {
            mViewBind.bg.setBackgroundResource(R.drawable.bg_bottom_dark_dialog)
            mViewBind.close.setImageResource(R.drawable.ic_close_dark)
            mViewBind.title.setTextColor(resources.getColor(R.color.white))
            mViewBind.desc.setTextColor(resources.getColor(R.color.white_60))
            mViewBind.zoomOut.setBackgroundResource(R.drawable.bg_left_btn_dark)
            mViewBind.zoomIn.setBackgroundResource(R.drawable.bg_right_btn_dark)
            mViewBind.zoomIn.setTextColor(resources.getColor(R.color.white))
            mViewBind.zoomOut.setTextColor(resources.getColor(R.color.white))
        }
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        mViewBind.zoomIn.setOnClickListener {
            mViewModel.zoomIn()
            TrackManagerDevice.trackZoom("zoom_in")
        }
        mViewBind.zoomOut.setOnClickListener {
            mViewModel.zoomOut()
            TrackManagerDevice.trackZoom("zoom_out")
        }

        TrackManagerDevice.trackZoom("menu_on")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.closeZoomUI()
    }
    override fun initObserver() {

    }
}
