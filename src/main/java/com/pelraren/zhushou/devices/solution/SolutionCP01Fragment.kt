/*
 * Shows a help page whose content depends on whether the lamp in the global view data is online,
 * and rebuilds that content whenever the lamp status changes. Both close controls pop back to the
 * previous page. The customer service text opens a web page at the configured chat URL.
 */
package com.pelraren.zhushou.devices.solution

import android.view.View

import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.layout.zhushou.widget.utils.SpannableUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentSolutionCp01Binding

class SolutionCP01Fragment : BaseVbFragment<FragmentSolutionCp01Binding>() {

    override fun initView() {
        initStatus()
        initContactCustomerService()
        mViewBind.iconClose.setOnClickListener { popBackStack() }
        mViewBind.tvIKnow.setOnClickListener { popBackStack() }
        // The observer is tied to this fragment, so status changes re-run initStatus and switch
        // between the two layouts while the page is open.
        App.globalInstance.observeCP01LampStatus(this) {
            initStatus()
        }
    }

    /**
     * A null status counts as offline. Only isOnline == true shows the lamp layout with both Wi-Fi
     * names and the contact link; any other value shows the text-only layout.
     */
    private fun initStatus() {
        val lampStatus = App.globalInstance.mViewData.lampStatus.value
        if (lampStatus?.isOnline == true) {
            mViewBind.clHasLight.visibility = View.VISIBLE
            mViewBind.clOnlyText.visibility = View.GONE
            mViewBind.tvContactCustomerService.visibility = View.VISIBLE
            // Both network names are read again on each online status change, so they follow the
            // current phone and device networks.
            mViewBind.tvPhoneWifiName.text = NetworkUtils.dealWifiName()
            mViewBind.tvProjectorWifiName.text = DeviceManager.getCurrentDeviceNetworkName()
        } else {
            mViewBind.clHasLight.visibility = View.GONE
            mViewBind.clOnlyText.visibility = View.VISIBLE
            mViewBind.tvContactCustomerService.visibility = View.GONE
        }
    }

    private fun initContactCustomerService() {
        SpannableUtils.setClick(
            mViewBind.tvContactCustomerService,
            R.color.blue_4A669E,
            15,
            19
        ) {
            // The URL falls back to an empty string when imConfig or its url is null.
            openWebFragment(
                getString(R.string.common_service_advisor),
                AppConfigManager.mData.imConfig?.url ?: ""
            )
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
}
