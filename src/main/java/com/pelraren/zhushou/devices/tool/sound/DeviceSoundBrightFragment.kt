/*
 * A bottom dialog with a brightness bar and a volume bar for the connected device. The view model
 * supplies ranges and current values: the ranges set the bar limits, with brightness scaled by
 * ten, and the values move the bars unless the user touched either bar in the last three seconds.
 * Releasing a bar sends the value through ToolManager and, on success, stores it in DeviceManager.
 * Feature status changes reload the data and switch the brightness bar between its seek listener
 * and a touch listener that resends the current value. The dialog closes when either connection
 * observer finds the device disabled.
 */
package com.pelraren.zhushou.devices.tool.sound

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.devices.databinding.FragmentDeviceSoundBrightBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceSoundBrightFragment : BaseVmVbBottomDialogFragment<DeviceSoundBrightViewModel, FragmentDeviceSoundBrightBinding>() {

    private var mFromUserBright = false
    private var mFromUserSound = false
    /**
     * One timestamp serves both bars, so moving either one holds back device updates for both.
     */
    private var changeUserTime = 0L
    /**
     * Time of the last send from the disabled-state touch listener; it limits those sends to one
     * every 1.5 s.
     */
    private var changeBrightTime = 0L
    private var onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    private var onTouchListener: View.OnTouchListener? = null

    override fun initView() {
        with(ViewExt) {
            mViewBind.subTitle.setTextFontMiSans()
        }
        mViewBind.close.setOnClickListener {
            dismiss()
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.brightRange.observe(this) {
            // The range needs at least two entries, and setMin exists only from API 26, so on
            // older versions the minimum stays 0. For a range [1, 10] the bar runs from 10 to 100.
            if (it.size >= 2) {
                if(Build.VERSION.SDK_INT >= 26){
                    mViewBind.brightBar.min = it[0] * 10
                }
                mViewBind.brightBar.max = it[1] * 10
            }
        }
        mViewModel.mViewData.soundRange.observe(this) {
            if (it.size >= 2) {
                if(Build.VERSION.SDK_INT >= 26){
                    mViewBind.soundBar.min = it[0]
                }
                mViewBind.soundBar.max = it[1]
            }
        }
        mViewModel.mViewData.bright.observe(this) {
            // Updates are ignored for 3000 ms after a drag, so the bar does not jump back while
            // the device catches up.
            if (System.currentTimeMillis() - changeUserTime > 3000) {
                if(Build.VERSION.SDK_INT >= 24){
                    // The animated setProgress overload is available only from API 24.
                    mViewBind.brightBar.setProgress(it, true)
                }else{
                    mViewBind.brightBar.progress = it
                }
            }
        }
        mViewModel.mViewData.sound.observe(this) {
            if (System.currentTimeMillis() - changeUserTime > 3000) {
                if(Build.VERSION.SDK_INT >= 24){
                    mViewBind.soundBar.setProgress(it, true)
                }else{
                    mViewBind.soundBar.progress = it
                }
            }
        }

        onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This holds the source of the last progress change, so a release sends a value
                // only when that change came from the user.
                mFromUserBright = fromUser
                if (fromUser) {
                    changeUserTime = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mFromUserBright) {
                    val p = seekBar.progress
                    // Integer division turns the scaled progress back into device units, e.g. 573
                    // sends "57", while the feature value stores 573.
                    ToolManager.sendBrightness("pictureLight", (p/10).toString()) {
                        if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                            DeviceManager.setFeatureValue("pictureLight", p.toString())
                        }
                        // A non-empty message from the device is shown whether or not the call
                        // succeeded.
                        it.data?.msg?.let { it1 ->
                            if (it1.isNotEmpty()) {
                                showTopLongToast(it1)
                            }
                        }
                        TrackManagerDevice.trackBrightnessTool()
                    }
                }
            }
        }


        // Used while brightness adjustment is disabled: touches resend the current value, throttled to 1.5s
        onTouchListener = View.OnTouchListener { v, event ->
            if (System.currentTimeMillis() - changeBrightTime > 1500) {
                // The timestamp is set before sending, so further touches within 1.5 s send
                // nothing.
                changeBrightTime = System.currentTimeMillis()
                val p = mViewBind.brightBar.progress
                ToolManager.sendBrightness("pictureLight", (p/10).toString()) {
                    if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                        DeviceManager.setFeatureValue("pictureLight", p.toString())
                    }
                    it.data?.msg?.let { it1 ->
                        if (it1.isNotEmpty()) {
                            showTopLongToast(it1)
                        }
                    }
                    TrackManagerDevice.trackBrightnessTool()
                }
            }
            // Returning true consumes every touch, so the disabled bar never moves.
            true
        }
        // The seek listener is attached first; updateBrightEnable may later swap it out.
        mViewBind.brightBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        mViewBind.soundBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mFromUserSound = fromUser
                if (fromUser) {
                    changeUserTime = System.currentTimeMillis()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mFromUserSound) {
                    // Volume is sent as the raw progress, with no scaling.
                    ToolManager.setVolume(seekBar.progress) {
                        if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                            DeviceManager.setFeatureValue(
                                "VOLUME_SYSTEM_UI",
                                seekBar.progress.toString()
                            )
                        }
                    }
                    // Volume tracking runs right after the request is sent, not in its callback as
                    // brightness tracking does.
                    TrackManagerDevice.trackVolumeTool()
                }
            }
        })
        App.globalInstance.observeFeatureStatus(this) {
            // Data reloads before the enable state is applied, so both follow the new feature
            // status.
            mViewModel.initData()
            updateBrightEnable(DeviceManager.supportLightEnable())
        }
        App.globalInstance.observeConnectStatus(this) {
            if (!DeviceManager.isEnableDevice) {
                dismiss()
            }
        }
        App.globalInstance.observeSubConnectStatus(this) {
            if (!DeviceManager.isEnableDevice) {
                dismiss()
            }
        }
    }


    private fun showTopLongToast(msg: String) {
        val toast = Toast.makeText(
            App.instance,
            msg,
            Toast.LENGTH_LONG
        )
        // The toast appears near the top, offset 100 pixels downward.
        toast.setGravity(Gravity.TOP, 0, 100)
        toast.show()
    }

    /**
     * When enabled, the bar is fully opaque and uses the seek listener. When disabled, it is
     * dimmed to 0.3 alpha and uses the touch listener. Only one of the two is attached at a time,
     * so a disabled bar cannot also send values through onStopTrackingTouch.
     */
    private fun updateBrightEnable(enable: Boolean) {
        mViewBind.iconBrightMinus.alpha = if (enable) 1f else 0.3f
        mViewBind.brightBar.alpha = if (enable) 1f else 0.3f
        mViewBind.iconBrightAdd.alpha = if (enable) 1f else 0.3f
        if (enable) {
            mViewBind.brightBar.setOnTouchListener(null)
            mViewBind.brightBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        } else {
            mViewBind.brightBar.setOnTouchListener(onTouchListener)
            mViewBind.brightBar.setOnSeekBarChangeListener(null)
        }
    }


}
