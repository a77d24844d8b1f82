/*
 * Shows a bottom sheet that cannot be dragged or hidden, with brightness and colour temperature
 * sliders for the current light mode. The mode observer finds that mode's ModeButton, keeps its
 * value and minimums and resizes both sliders, which hold the value minus its minimum. Releasing a
 * slider adds the minimum back and sends the value through Cp02Manager, but only while
 * DeviceManager.isEnableDevice is true; otherwise a toast is shown. Values that Cp02Manager
 * reports move the sliders.
 */
package com.pelraren.zhushou.devices.cp02light

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.zhushou.devices.databinding.LayoutCp02LightCustomBinding

/**
 * Cp02灯光,自定模式对话框
 */
class LightCustomDialog :
    BaseVmVbBottomDialogFragment<LightCp02ViewModel, LayoutCp02LightCustomBinding>() {

    /**
     * Set only by the mode observer, when the mode has a button with a category; until then
     * commands are sent with mode "0".
     */
    private var mode: String? = null
    /**
     * These offsets turn a zero-based SeekBar progress into the device value; both start at 1
     * until a ModeButton supplies its minimum.
     */
    private var brightMin = 1
    private var colorTempMin = 1
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setOnShowListener {
            // 获取底部信息弹窗的布局和 behavior
            val bottomSheet = bottomSheetDialog.window
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as
                        FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)

            // 完全展开
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // 禁止拖拽
            bottomSheetBehavior.setHideable(false)
            bottomSheetBehavior.setDraggable(false)
        }
        return bottomSheetDialog
    }

    override fun initView() {
        mViewBind.isWorkMode = false
        mViewBind.sbLight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Example: with brightMin 10, progress 0 shows 10 and progress 90 shows 100.
                mViewBind.tvBrightness.text = (progress + brightMin).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                LogUtils.eTag("mViewBind.sbLight", "onStartTrackingTouch :${seekBar?.progress?.plus(brightMin)}")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils.eTag("mViewBind.sbLight", "onStopTrackingTouch :${seekBar?.progress?.plus(brightMin)}")
                // The command is sent only when the slider is released, so dragging updates the
                // label without sending the values in between.
                if (DeviceManager.isEnableDevice) {
                    val progress: Int? = seekBar?.progress?.plus(brightMin)
                    Cp02Manager.instance.setBrightness(mode ?: "0", progress.toString())
                } else {
                    ToastUtil.showToast("设备未连接，请先连接设备")
                }
            }
        })

        mViewBind.sbColorTemp.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mViewBind.tvColorTemperature.text = (progress + colorTempMin).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (DeviceManager.isEnableDevice) {
                    val progress: Int? = seekBar?.progress?.plus(colorTempMin)
                    Cp02Manager.instance.setColorTemperature(mode ?: "0", progress.toString())
                } else {
                    ToastUtil.showToast("设备未连接，请先连接设备")
                }
            }
        })
        mViewBind.close.setOnClickListener {
            dismiss()
        }
    }

    override fun initObserver() {
        // Each mode change looks up its menu button; a mode without a button is ignored, and a
        // mode whose button has no category closes the dialog.
        Cp02Manager.instance.modeData.observe(this) {
            val currentBtn = getCurrentBtn(it)
            if (currentBtn != null) {
                if (!currentBtn.category.isNullOrEmpty()) {
                    this.mode = it
                    // Minimums are stored before the maxima are computed, because each slider max
                    // is the range above the new minimum; for example, min 10 and max 100 give a
                    // max of 90. A null limit keeps the previous value.
                    currentBtn.brightnessMin?.let {
                        brightMin = it
                    }
                    currentBtn.brightnessMax?.let {
                        mViewBind.sbLight.max = it - brightMin
                    }
                    currentBtn.colorTempMin?.let {
                        colorTempMin = it
                    }
                    currentBtn.colorTempMax?.let {
                        mViewBind.sbColorTemp.max = it - colorTempMin
                    }
                } else {
                    dismiss()
                }
            }
        }

        Cp02Manager.instance.brightnessData.observe(this) {
            if (it != null) {
                // Reported values are shifted by the minimum held at that moment; for example, 50
                // with brightMin 10 becomes progress 40.
                mViewBind.sbLight.progress = it.toInt() - brightMin
            }
        }
        Cp02Manager.instance.colorTempData.observe(this) {
            if (it !=null){
                mViewBind.sbColorTemp.progress = it.toInt() - colorTempMin
            }
        }
    }
    /**
     * Returns the first menu button whose value equals mode, or null when the menu is null or
     * empty, mode is empty or nothing matches.
     */
    private fun getCurrentBtn(mode: String): ModeButton? {
        val modeButtons: MutableList<ModeButton>? =
            Cp02Manager.instance.lightModeMenus.getValue()
        if (!modeButtons.isNullOrEmpty() && mode.isNotEmpty()) {
            for (button in modeButtons) {
                if (mode == button.value) {
                    return button
                }
            }
        }
        return null
    }
}
