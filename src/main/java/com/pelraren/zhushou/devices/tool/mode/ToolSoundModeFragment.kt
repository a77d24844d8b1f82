/*
 * Shows a bottom dialog listing sound-effect modes in one column, themed by the style route
 * argument. Tapping a mode asks the view model to apply its value and then rebuild the list. The
 * rebuilt list reaches the adapter through gridItemLiveData, and a global feature-status change
 * triggers the same rebuild.
 */
package com.pelraren.zhushou.devices.tool.mode

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.GridLayoutManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolListModeFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolSoundModeFragment : BaseVmVbBottomDialogFragment<TooSoundModeViewModel, ToolListModeFragmentBinding>() {

    @JvmField
    @Autowired
    var style: String = "light"
    private val gridAdapter = ToolModeAdapter()
    override fun initView() {
        // Injection must run before style is read below, or the dialog keeps its "light" default.
        ARouter.getInstance().inject(this)
        if (style == "dark") {
            mViewBind.bg.setBackgroundResource(R.drawable.bg_bottom_dark_dialog)
            mViewBind.title.setTextColor(resources.getColor(R.color.white))
        }
        mViewBind.title.text = "音效模式"
        mViewBind.subTitle.text = "根据播放内容选择偏好的音效"
        mViewBind.close.setOnClickListener {
            dismiss()
        }
        mViewBind.gridView.layoutManager = GridLayoutManager(context, 1)
        mViewBind.gridView.adapter = gridAdapter
        mViewBind.gridView.itemAnimator = null
        gridAdapter.setOnItemClick { _, item, _ ->
            mViewModel.setCurMode(item.data.value) {
                mViewModel.updateGridList(style)
            }
            // These tracking calls run at once rather than inside the callback, so they record the
            // tapped title even before the mode has been applied.
            TrackManagerDevice.trackChangeEffectsMode(item.data.title)
            TrackManagerDevice.trackChangeModePrevModeSetting = item.data.title
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.gridItemLiveData.observe(this) {
            gridAdapter.submitList(it)
        }
        App.getGlobalInstance().observeFeatureStatus(this) {
            mViewModel.updateGridList(style)
        }
    }
}
