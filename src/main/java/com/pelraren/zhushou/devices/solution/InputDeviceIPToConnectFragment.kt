/*
 * Checks a typed IPv4 address and opens the connection-status page with it. Otherwise it shows a
 * short toast and stays put.
 */
package com.pelraren.zhushou.devices.solution

import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentInputDeviceIpToConnectBinding

class InputDeviceIPToConnectFragment : BaseVbFragment<FragmentInputDeviceIpToConnectBinding>() {
    override fun initView() {
        mViewBind.tvConnectDevice.setOnClickListener {
            if (!isValidIPAddress(mViewBind.etDeviceIp.text.toString())) {
                ToastUtils.showShort("无效IP")
                return@setOnClickListener
            }
            // The text is read again untrimmed. It passed validation, so it holds no stray spaces.
            openFragment("/DEVICES/SolutionConnectStatus", mapOf(
                "projectorIp" to mViewBind.etDeviceIp.text.toString(),
            ))
        }
    }

    private fun isValidIPAddress(ip: String?): Boolean {
        if (ip.isNullOrEmpty()) return false

        val parts = ip.split(".")
        if (parts.size != 4) return false

        return parts.all { part ->
            val num = part.toIntOrNull()
            // The round-trip check rejects leading zeros and signs. "01" and "+1" both parse to 1,
            // but "1" differs from the text.
            num != null && num in 0..255 && part == num.toString()
        }
    }
}
