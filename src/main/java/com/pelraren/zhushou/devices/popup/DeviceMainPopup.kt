/*
 * Builds a dropdown menu anchored to a view, offering device management, Bluetooth networking and,
 * when the current device has a manual link, a manual page. Each show() call inflates a new layout
 * and PopupWindow, so the lazy singleton keeps no state between calls. Every item tracks an event,
 * navigates from the given fragment and dismisses the window. The host activity stays dimmed until
 * the dismiss listener restores it.
 */
package com.pelraren.zhushou.devices.popup

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.Fragment

import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.zhushou.devices.bluetoothnetwork.RouterUtils
import com.pelraren.zhushou.devices.databinding.PopupDeviceMainBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceMainPopup {
    companion object {
        val instance by lazy { DeviceMainPopup() }
    }

    fun show(fragment: Fragment, targetView: View) {
        val binding = PopupDeviceMainBinding.inflate(LayoutInflater.from(fragment.context))
        // Read once, so the manual item opens the link for the device that was current when the
        // menu was shown.
        var url = getDeviceManualUrl()
        if (url.isEmpty()) {
            binding.itemManual.visibility = View.GONE
        } else {
            binding.itemManual.visibility = View.VISIBLE
        }
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        binding.itemManager.setOnClickListener {
            TrackManagerDevice.trackManageDevice()
            fragment.openFragment("", "/DEVICES/DevicesManagementFragment")
            window.dismiss()
        }
        binding.itemBlueNet.setOnClickListener {
            TrackManagerDevice.trackBtNetwork()
            RouterUtils.openSceneFragment(fragment)
            window.dismiss()
        }
        binding.itemManual.apply {
            setOnClickListener {
                TrackManagerDevice.trackElectronicInstructionPage()
                fragment.openWebFragment("电子说明书", url, false, true)
                window.dismiss()
            }
        }
        window.apply {
            isTouchable = true
            // Returning false never consumes a touch, so events reach the popup's own views
            // normally.
            setTouchInterceptor { _, event ->
                false
            }
            setBackgroundDrawable(BitmapDrawable())
        }
        // Dim the activity while the popup is shown
        fragment.activity?.apply {
            this.window.apply {
                val lp = attributes
                lp.alpha = 0.7f
                attributes = lp
            }
        }
        // Gives the popup's natural width before it is shown, which the x offset below needs.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val y = (App.instance.resources.displayMetrics.density * 10f + 0.5f).toInt()
        // Aligns the popup's right edge with the target's right edge, then moves it 10dp right.
        // With density 3, popup 600px and target 90px: -(600-90)+30 = -480.
        val x = -(binding.root.measuredWidth - targetView.width) + (App.instance.resources.displayMetrics.density * 10f + 0.5f).toInt()

        window.showAsDropDown(targetView, x, y)
        window.setOnDismissListener {
            fragment.activity?.apply {
                this.window.apply {
                    val lp = attributes
                    lp.alpha = 1f
                    attributes = lp
                }
            }
        }
    }

    /**
     * Returns an empty string when there is no current device, no product name, or no manual
     * config entry for that name. The menu then hides the manual item.
     */
    private fun getDeviceManualUrl(): String {
        val userDevice =
            App.globalInstance.mViewData.currentDevice.value
                ?: return ""
        val pelrarenProductName =
            userDevice.pelrarenProductName ?: return ""
        val config = App.globalInstance.deviceConfig?.manualConfig?.supportDeviceMap
            ?.get(pelrarenProductName)
        if (config != null) {
            return App.globalInstance.deviceConfig?.manualConfig?.webUrl + "?" + config.query
        }
        return ""
    }
}
