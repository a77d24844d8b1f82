/*
 * Shows a bottom dialog for the device's ambient light, with a color slider and a list of effect
 * modes; both are built from a device feature entry, and both send edit commands through
 * AtmosphereViewModel. initView wires the list and the slider, reads the supported colors and
 * modes, then asks the device for its current setting. Current values arrive later through the
 * feature-status observer, which moves the slider and marks the selected mode. The connection
 * observer enables or disables both controls. The slider snaps to positions held by
 * LinearGradientUtil, whose array, arrayValues and arrayOffset share one index.
 */
package com.pelraren.zhushou.devices.tool.atmosphere

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.databinding.ToolAtmosphereDialogBinding

class AtmosphereFragment :
    BaseVmVbBottomDialogFragment<AtmosphereViewModel, ToolAtmosphereDialogBinding>() {
    private var adapter: EffectAdapter? = null
    private val linearGradientUtil = LinearGradientUtil()
    private var effects: MutableList<BaseItem<Effect>>? = null
    /**
     * Indices into the LinearGradientUtil arrays for the snap positions at touch start and at
     * release; animateThumb reads both.
     */
    private var fromIndex = 0
    private var toIndex = 0
    /**
     * Progress at touch start and the snapped progress at release; when they are equal, the
     * release sends nothing.
     */
    private var fromProgress = 0
    private var toProgress = 0
    /**
     * Touch start and release times in milliseconds; the gap between them decides whether the
     * thumb animation runs.
     */
    private var startTime = 0L
    private var stopTime = 0L
    override fun initView() {
        ARouter.getInstance().inject(this)
        initAdapter()
        setBarThumb()
        // getValues fills the mode list first, because setCurrentMode ignores any mode that
        // arrives while the list is empty.
        getValues()
        getCurrentValue()
        mViewBind.closeAtmosphere.setOnClickListener {
            dismiss()
        }
        // The starting state matches the progress-0 case of the slider listener: the thumb is
        // hidden and the no-color marker is shown.
        mViewBind.bar.progress = 0
        mViewBind.bar.thumb?.alpha = 0
        mViewBind.noColorSelected.alpha = 1f

        mViewBind.multiColorSelected.alpha = 0f
    }

    private fun initAdapter() {
        adapter = EffectAdapter()
        mViewBind.rvAtmosphere.layoutManager = LinearLayoutManager(context)
        mViewBind.rvAtmosphere.adapter = adapter
        // With no item animator, the full rebinds from setCurrentMode happen without change
        // animations.
        mViewBind.rvAtmosphere.itemAnimator = null
        adapter?.setOnItemClick { _, baseItem, _ ->
            if (mViewBind.rvAtmosphere.isEnabled) {
                mViewModel.sendMode((baseItem.data as Effect).value)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun getValues() {
        // The feature entry under this key holds JSON with the supported color options and modes;
        // if it is absent, neither control is set up.
        val device = DeviceManager.deviceFeature
        val search = device?.soft?.find {
            it.key == "PELRAREN_SYSTEMUI_AMBIENT_SETTING_DATA"
        }
        if (search != null) {
            val data = GsonUtils.fromJson(search.value, ColorsModes::class.java)
            // A null parse result hides both end icons and leaves the mode list empty.
            if (data == null) {
                mViewBind.ivNoColor.visibility = View.INVISIBLE
                mViewBind.ivMultiColor.visibility = View.INVISIBLE
            } else {
                if (data.colors.isNullOrEmpty()) {
                    mViewBind.ivNoColor.visibility = View.INVISIBLE
                    mViewBind.ivMultiColor.visibility = View.INVISIBLE
                } else {
                    setBarBg(data.colors)
                    // Each end icon appears only if its option is listed, so a device may offer
                    // just one of them.
                    mViewBind.ivNoColor.visibility =
                        if (data.colors.contains("none")) View.VISIBLE else View.INVISIBLE
                    mViewBind.ivMultiColor.visibility =
                        if (data.colors.contains("colorful")) View.VISIBLE else View.INVISIBLE
                }

                // Modes go through getEffectList, which keeps only known names, so the list can
                // still end up empty.
                if (!data.mode.isNullOrEmpty()) {
                    effects = mViewModel.getEffectList(data.mode)
                    adapter?.submitList(effects)
                }
            }
        }
    }

    private fun getCurrentValue() {
        mViewModel.getCurrentValue {

        }
    }

    /**
     * Fills the bar background with a fixed six-stop, left-to-right gradient from resource colors;
     * the large radius gives it pill-shaped ends.
     */
    private fun setBarBg(colorValues: ArrayList<String>) {
        val colors = IntArray(6)
        colors[0] = ContextCompat.getColor(App.instance, com.pelraren.zhushou.res.R.color.bar_color1)
        colors[1] = ContextCompat.getColor(App.instance, com.pelraren.zhushou.res.R.color.bar_color2)
        colors[2] = ContextCompat.getColor(App.instance, com.pelraren.zhushou.res.R.color.bar_color3)
        colors[3] = ContextCompat.getColor(App.instance, com.pelraren.zhushou.res.R.color.bar_color4)
        colors[4] = ContextCompat.getColor(App.instance, com.pelraren.zhushou.res.R.color.bar_color5)

        colors[5] = ContextCompat.getColor(App.instance, com.pelraren.zhushou.res.R.color.bar_color6)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        gradientDrawable.colors = colors
        gradientDrawable.cornerRadius = 100f
        mViewBind.ivBarBg.background = gradientDrawable

    }

    @SuppressLint("SetTextI18n")
    private fun setBarThumb() {
        mViewBind.bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and also for programmatic changes, such as the snap in
            // onStopTrackingTouch and the update in setCurrentColor.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                LogUtils.v("滑动", "onProgressChanged", "fromUser = $fromUser")
                // The thumb drawable is rebuilt for every progress value, and its offset is reset
                // to zero each time.
                seekBar?.thumb = linearGradientUtil.getThumbDrawable(progress)
                seekBar?.thumbOffset = 0
                when (seekBar?.progress) {
                    // At either end the thumb is hidden and the matching end marker is shown
                    // instead: 0 shows the no-color marker and 80 the multi-color one.
                    0 -> {
                        seekBar.thumb?.alpha = 0
                        mViewBind.noColorSelected.alpha = 1f
                        mViewBind.multiColorSelected.alpha = 0f
                    }

                    80 -> {
                        seekBar.thumb?.alpha = 0
                        mViewBind.noColorSelected.alpha = 0f
                        mViewBind.multiColorSelected.alpha = 1f
                    }

                    else -> {
                        seekBar?.thumb?.alpha = 255
                        mViewBind.noColorSelected.alpha = 0f
                        mViewBind.multiColorSelected.alpha = 0f
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                LogUtils.v("滑动","开始")
                // A null seek bar counts as progress 0.
                fromProgress = seekBar?.progress ?: 0
                startTime = System.currentTimeMillis()
                fromIndex = linearGradientUtil.getThumbProgress(fromProgress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The release position maps to a snap index, and the bar then jumps to that
                // index's progress in array, which calls onProgressChanged again.
                toIndex = seekBar?.progress?.let { linearGradientUtil.getThumbProgress(it) } ?: 0
                toProgress = linearGradientUtil.array[toIndex]
                seekBar?.progress = toProgress
                // Releasing on the same snapped position the touch started from sends no color and
                // skips the animation.
                if (fromProgress == toProgress) {
                    LogUtils.v("滑动", "停止","fromProgress == toProgress return")
                    return
                }
                // The color code at the same index is the value the device receives.
                mViewModel.sendColor(linearGradientUtil.arrayValues[toIndex])
                //滑块滑动动画
                stopTime = System.currentTimeMillis()
                val useTime = stopTime - startTime
                LogUtils.v("滑动", "停止", "useTime = $useTime")
                // The slide animation plays only when touch start and release are under 10 ms
                // apart; any longer touch just snaps.
                if (useTime < 10) {
                    animateThumb(seekBar!!)
                }
            }

        })
    }
    @SuppressLint("SetTextI18n")
    fun animateThumb(seekBar: SeekBar) {
        mViewBind.trackIv.setImageDrawable(linearGradientUtil.getAnimateDrawable(seekBar.progress))
        // Each x scales that position's arrayOffset by the bar width minus the image width; for
        // example, an offset of 40 with max 80 and 600 px of travel gives x = 300.
        val trackWidth = mViewBind.bar.width - mViewBind.trackIv.width
        val fromX = (linearGradientUtil.arrayOffset[fromIndex].toFloat() / seekBar.max) * trackWidth
        val toX = linearGradientUtil.arrayOffset[toIndex].toFloat() / seekBar.max * trackWidth
        // The first lambda hides the thumb and both end markers and shows the track image; the
        // second restores the same end or mid-track state as onProgressChanged and hides the image
        // again.
        CommonAnimate.startTranslateX(fromX, toX, mViewBind.trackIv, 300, 0, {
            mViewBind.noColorSelected.alpha = 0f
            mViewBind.multiColorSelected.alpha = 0f
            seekBar.thumb.alpha = 0
            mViewBind.trackIv.alpha = 1f
        }, {
            when (seekBar.progress) {
                0 -> {
                    seekBar.thumb.alpha = 0
                    mViewBind.noColorSelected.alpha = 1f
                    mViewBind.multiColorSelected.alpha = 0f
                }

                80 -> {
                    seekBar.thumb.alpha = 0
                    mViewBind.noColorSelected.alpha = 0f
                    mViewBind.multiColorSelected.alpha = 1f
                }

                else -> {
                    seekBar.thumb.alpha = 255
                    mViewBind.noColorSelected.alpha = 0f
                    mViewBind.multiColorSelected.alpha = 0f
                }
            }
            mViewBind.trackIv.alpha = 0f
        })

    }

    override fun initObserver() {
        // Device status arrives as a map, and its AMBIENT_LIGHT_SETTING entry holds JSON that is
        // parsed into ColorMode.
        App.globalInstance.observeFeatureStatus(this) {
            LogUtils.eTag("氛围灯配置", "监听50023状态" + it)
            if (it.contains("AMBIENT_LIGHT_SETTING")) {
                val detail = GsonUtils.fromJson(
                    it["AMBIENT_LIGHT_SETTING"]?.value ?: "", ColorMode::class.java
                )
                // A null parse result or an empty field leaves that control unchanged.
                if (!detail?.color.isNullOrEmpty()) {
                    setCurrentColor(detail.color)
                }
                if (!detail?.mode.isNullOrEmpty()) {
                    setCurrentMode(detail.mode)
                }
            }
        }
        // While disconnected, the slider row and the mode list are disabled, and a tap on the
        // background shows a device-not-connected toast; reconnecting removes that handler.
        App.globalInstance.observeConnectStatus(this) {
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                mViewBind.atmosphereBg.setOnClickListener(null)
                for (childView in mViewBind.llBar.children) {
                    childView.isEnabled = true
                }
                mViewBind.rvAtmosphere.isEnabled = true
            } else {
                mViewBind.atmosphereBg.setOnClickListener {

                        ToastUtil.showToast("设备未连接，请先连接设备")

                }
                for (childView in mViewBind.llBar.children) {
                    childView.isEnabled = false
                }
                mViewBind.rvAtmosphere.isEnabled = false
            }
        }
    }

    /**
     * Unknown color codes are ignored. A known code moves the bar to its snap progress, which
     * updates the thumb and markers through onProgressChanged but sends nothing back, because only
     * a touch release sends.
     */
    private fun setCurrentColor(value: String) {
        if (linearGradientUtil.arrayValues.contains(value)) {
            val index = linearGradientUtil.arrayValues.indexOf(value)
            mViewBind.bar.progress = linearGradientUtil.array[index]
        }
    }

    /**
     * Marks only the item whose value matches, so an unknown value clears every selection.
     */
    private fun setCurrentMode(value: String) {
        if (adapter?.currentList.isNullOrEmpty()) {
            return
        }
        adapter?.currentList?.forEach {
            it.data.isSelected = it.data.value == value
        }
        // The items are changed in place, so a full rebind is needed for the rows to show the new
        // selection.
        adapter?.notifyDataSetChanged()
    }
}
