package com.pelraren.zhushou.devices.solution

import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.layout.zhushou.widget.utils.SpannableUtils.setClick
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bluetoothnetwork.RouterUtils
import com.pelraren.zhushou.devices.databinding.FragmentSolutionConnectBinding

class SolutionConnectFragment : BaseVbFragment<FragmentSolutionConnectBinding>() {

    override fun initView() {
        mViewBind.tvPhoneWifiName.text = NetworkUtils.dealWifiName()
        mViewBind.tvProjectorWifiName.text = DeviceManager.getCurrentDeviceNetworkName()

        mViewBind.iconClose.setOnClickListener {
            popBackStack()
        }

        mViewBind.tvIKnow.setOnClickListener {
            popBackStack()
        }

        // The numbers passed to setClick are tied to the current text of tvStepDesc2, so changing
        // that text may require changing them.
        mViewBind.tvStepDesc2.setClick(R.color.blue_4A669E, 21, 28, true) {
            RouterUtils.openSceneFragment(this)
        }

        mViewBind.tvContactCustomerService.setClick(R.color.blue_4A669E, 15, 19, false, {
            // If imConfig or its url is null, an empty string is passed as the page URL.
            openWebFragment(getString(R.string.common_service_advisor), AppConfigManager.mData.imConfig?.url?:"")
        })

    }

    /**
     * Returns true for the base fragment's system-window inset hook.
     */
    override fun isInsetsSystemWindow(): Boolean = true
}
