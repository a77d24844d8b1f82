/*
 * Shows a bottom dialog where the user picks a color mode from a horizontal list and adjusts
 * slider values in a one-column grid, passing each choice to the view model. initView reads the
 * "style" argument first, so the dark background and the style passed to updateColorGridList
 * follow the caller. It then wires both adapters and their listeners. initObserver feeds the view
 * model's two lists into the adapters and rebuilds the color list whenever the app's feature
 * status changes.
 */
package com.pelraren.zhushou.devices.tool.mode

import android.view.MotionEvent
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolBrigthFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolBrightFragment: BaseVmVbBottomDialogFragment<ToolBrightViewModel, ToolBrigthFragmentBinding>() {

    // 由 ToolBrightFragment$$ARouter$$Autowired 按参数 "style" 注入
    @JvmField
    var style = "light"
    //色彩模式适配器
    private val colorAdapter = ToolColorAdapter()
    //rgb滑块
    private val rgbAdapter = ToolRgbAdapter()
    override fun initView() {
        // This must run before the style check below; without it, style stays "light" whatever the
        // caller passed.
        ARouter.getInstance().inject(this)
        // Only the exact string "dark" changes the theme; any other value keeps the default look.
        if(style == "dark"){
            mViewBind.bg.setBackgroundResource(R.drawable.bg_bottom_dark_dialog)
            mViewBind.title.setTextColor(this.resources.getColor(R.color.white))
        }
        mViewBind.title.text = "色彩模式"
        ViewExt.run { mViewBind.subTitle.setTextFontMiSans() }
        mViewBind.close.setOnClickListener {
            this.dismiss()
        }
        //颜色模式
        mViewBind.gridColor.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mViewBind.gridColor.adapter = colorAdapter
        mViewBind.gridColor.itemAnimator = null
        // A tap sends the item's ColorItem value to the view model, and the color list is rebuilt
        // only when the callback reports true.
        colorAdapter.setOnItemClick { _, baseItem, _ ->
            mViewModel.setCurColorMode((baseItem.data as ColorItem).value) {
                if(it){
                    mViewModel.updateColorGridList(style)
                }
            }
            // This block runs right after the call above is issued and reads tempRgbList as it
            // stands. It needs at least four entries, because indices 0 to 3 are cast to RgbItem.
            if (mViewModel.mViewData.gridRgbItemLiveData.value != null
                && mViewModel.tempRgbList.size >= 4){
                //埋点
                TrackManagerDevice.trackChangeBrightMode(
                    (baseItem.data as ColorItem).title,
                    (mViewModel.tempRgbList[0].data as RgbItem).value,
                    (mViewModel.tempRgbList[1].data as RgbItem).value,
                    (mViewModel.tempRgbList[2].data as RgbItem).value,
                    (mViewModel.tempRgbList[3].data as RgbItem).value
                )
                TrackManagerDevice.trackChangeModePrevModeSetting = (baseItem.data as ColorItem).title           //切换之前的模式
                // Indices 0, 1, 2 and 3 map in order to the bright, red, green and blue fields.
                TrackManagerDevice.trackChangeBrightModePrevBright = (mViewModel.tempRgbList[0].data as RgbItem).value
                TrackManagerDevice.trackChangeBrightModePrevRed = (mViewModel.tempRgbList[1].data as RgbItem).value
                TrackManagerDevice.trackChangeBrightModePrevGreen = (mViewModel.tempRgbList[2].data as RgbItem).value
                TrackManagerDevice.trackChangeBrightModePrevBlue = (mViewModel.tempRgbList[3].data as RgbItem).value
            }
        }
        //rgb调整
        mViewBind.gridRgb.layoutManager = GridLayoutManager(context, 1)
        mViewBind.gridRgb.adapter = rgbAdapter
        mViewBind.gridRgb.itemAnimator = null
        // Only the stop-tracking callback acts, so moving the slider during a drag sends nothing.
        rgbAdapter.seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, process: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                (seekBar.getTag(R.id.progress) as? BaseItem<*>)?.let { baseItem ->
                    if(baseItem.data is RgbItem){
                        // The item comes from the SeekBar's R.id.progress tag, and bars with no
                        // tag or a non-RgbItem tag are ignored. Integer division sends progress 57
                        // as 5, so 50 to 59 all give 5.
                        mViewModel.setCurProgress((baseItem.data as RgbItem).key, (seekBar.progress / 10)){
                            if(it.isNotEmpty()){
                                // The view model reports a message through the callback; an empty
                                // string means nothing is shown.
                                ToastUtil.showToast(it)
                            }
                        }
                    }
                }
            }

        }
        // On ACTION_UP this sends the tagged slider's value with the same divide-by-10 rule. Every
        // event returns true, which marks it as consumed.
        rgbAdapter.seekBarTouchListener = android.view.View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (v is SeekBar) {
                        (v.getTag(R.id.progress) as? BaseItem<*>)?.let { baseItem ->
                            if(baseItem.data is RgbItem){
                                mViewModel.setCurProgress((baseItem.data as RgbItem).key, (v.progress / 10) ){
                                    if(it.isNotEmpty()){
                                        ToastUtil.showToast(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            true
        }
    }

    override fun initObserver() {
        //色彩模式
        mViewModel.mViewData.gridColorItemLiveData.observe(this){
            // Each emission replaces the adapter's whole list.
            colorAdapter.submitList(it)
        }
        //rgb滑块
        mViewModel.mViewData.gridRgbItemLiveData.observe(this){
            rgbAdapter.submitList(it)
        }
        //功能状态变化时刷新
        App.getGlobalInstance().observeFeatureStatus(this){
            mViewModel.updateColorGridList(style)
        }
    }
}
