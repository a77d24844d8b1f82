/*
 * Shows a brightness slider and a volume slider that send user changes to the device and mirror
 * the device state back. initView inflates the layout and runs updateData once. setData registers
 * both slider listeners on its first call and only refreshes on later calls. updateData reads
 * ranges, enablement and current values from DeviceManager. changeUserTime, written by the
 * listeners, lets updateData skip the volume sync for three seconds after a drag. The brightness
 * slider runs at ten times the device scale.
 */
package com.pelraren.zhushou.devices.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.widget.customSlider.CustomSlider
import com.pelraren.zhushou.devices.databinding.LayoutSoundLightBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import com.pelraren.zhushou.res.R

class DeviceSoundView : LinearLayout {

    private lateinit var viewBinding: LayoutSoundLightBinding

    /**
     * Set on the first setData call so the slider listeners are registered only once.
     */
    private var hasInit: Boolean = false

    /**
     * Time in milliseconds of the last user slider change. It starts at 0, so the first volume
     * sync always runs.
     */
    private var changeUserTime : Long = 0

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = LayoutSoundLightBinding.inflate(LayoutInflater.from(context), this, true)
        updateData()
    }

    /**
     * On the first call only the listeners are registered; initView has already run updateData.
     */
    fun setData() {
        if (hasInit) {
            updateData()
            return
        }
        hasInit = true
        viewBinding.lightSlider.setonProgressChange( object : CustomSlider.OnProgressChange {
            override fun onChange(progress: Int) {
                // Moves made while the device is not enabled are ignored and nothing is sent.
                if (!DeviceManager.isEnableDevice) {
                    return
                }
                changeUserTime = System.currentTimeMillis()
                // Integer division maps slider units to device units, so progress 57 sends "5". On
                // success the slider value 57 is recorded.
                ToolManager.sendBrightness("pictureLight", (progress / 10).toString()) {
                    if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                        DeviceManager.setFeatureValue("pictureLight", progress.toString())
                    } else {
                        it.data?.msg?.let { msg ->
                            ToastUtils.showShort(msg)
                        }
                    }
                    // This is inside the response callback, so it runs on both success and
                    // failure.
                    TrackManagerDevice.trackBrightnessTool()
                }
            }
        } )

        viewBinding.soundSlider.setonProgressChange(object : CustomSlider.OnProgressChange {
            override fun onChange(progress: Int) {
                if(!DeviceManager.isEnableDevice)
                    return
                changeUserTime = System.currentTimeMillis()
                // Volume is sent unscaled. A failed response is not shown to the user.
                ToolManager.setVolume(progress) {
                    if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                        DeviceManager.setFeatureValue("VOLUME_SYSTEM_UI", progress.toString())
                    }
                }
                // Unlike brightness, this tracking runs right after the request, not in the
                // callback.
                TrackManagerDevice.trackVolumeTool()
            }
        })
    }

    /**
     * Only updateData's enabled branch calls this. It dims and disables the brightness slider when
     * the device reports no light support.
     */
    private fun supportLightEnable() {
        val supportLightEnable = DeviceManager.supportLightEnable();
        if (!supportLightEnable) {
            viewBinding.lightSlider.setIcon(R.mipmap.ic_light_down, R.mipmap.ic_light_up)
            viewBinding.lightSlider.setAlpha(0.3f)
            viewBinding.lightSlider.setEnable(false)
        } else {
            viewBinding.lightSlider.setEnable(true)
        }
    }
    /**
     * Index 0 and index 1 of each range are used as min and max. Brightness bounds are scaled by
     * 10, so a range of 1 to 10 becomes 10 to 100. Only the volume maximum is set.
     */
    fun updateData() {
        val lightRange = DeviceManager.getLightRange()
        viewBinding.lightSlider.setMinRange(lightRange[0]*10)
        viewBinding.lightSlider.setMaxRange(lightRange[1]*10)
        val volumeRange = DeviceManager.getVolumeRange()
        viewBinding.soundSlider.setMaxRange(volumeRange[1])

        if (DeviceManager.isEnableDevice) {
            viewBinding.soundSlider.setIcon(R.mipmap.ic_sound_down, R.mipmap.ic_sound_up)
            viewBinding.lightSlider.setIcon(R.mipmap.ic_light_down, R.mipmap.ic_light_up)
            viewBinding.soundSlider.setAlpha(1f)
            viewBinding.lightSlider.setAlpha(1f)
            viewBinding.soundSlider.setEnable(true)
            viewBinding.lightSlider.setEnable(true)
            supportLightEnable()
        } else {
            viewBinding.soundSlider.setIcon(R.mipmap.ic_sound_down, R.mipmap.ic_sound_up)
            // When disabled, the brightness slider shows the down icon at both ends.
            viewBinding.lightSlider.setIcon(R.mipmap.ic_light_down, R.mipmap.ic_light_down)
            viewBinding.soundSlider.setAlpha(0.3f)
            viewBinding.lightSlider.setAlpha(0.3f)
            viewBinding.soundSlider.setEnable(false)
            viewBinding.lightSlider.setEnable(false)
        }
        // Skip syncing the volume while the user has changed it in the last 3 seconds
        if(System.currentTimeMillis() - changeUserTime > 3000) {
            viewBinding.soundSlider.setProgress(DeviceManager.getVolume().toFloat())
        }
        // Brightness is always synced, with no user-change delay; a device light of 5 puts the
        // slider at 50.
        viewBinding.lightSlider.setProgress(DeviceManager.getLight() * 10.toFloat())
    }
}
