/*
 * Offers two entries into the same scan-or-type address page, differing only in which tab opens
 * first, plus two ways to go back. When that page returns, its result is parsed for "ip" and "sn".
 * A non-empty address then opens the connection-status page.
 */
package com.pelraren.zhushou.devices.solution

import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.bluetoothnetwork.utils.ScanResultManager
import com.pelraren.zhushou.devices.databinding.FragmentGuideConnectByIpBinding

/**
 * 投影仪连接引导页
 */
class GuideConnectByIPFragment : BaseVbFragment<FragmentGuideConnectByIpBinding>() {

    override fun initView() {
        mViewBind.iconClose.setOnClickListener { popBackStack() }
        mViewBind.llGetIpByScan.setOnClickListener {
            jumpToConnect(0)
        }
        mViewBind.llManualInputIp.setOnClickListener {
            jumpToConnect(1)
        }
        mViewBind.tvIKnow.setOnClickListener {
            popBackStack()
        }
    }

    /**
     * tabIndex 0 comes from the scan entry and 1 from the manual-input entry.
     */
    private fun jumpToConnect(tabIndex: Int) {
        openFragmentWithCallback("/DEVICES/ScanOrInputIp", mapOf("tabIndex" to tabIndex)) {
            // Only the "ip" and "sn" keys are read. "sn" may be absent and is passed on as null.
            val resultMap = ScanResultManager.getResultMap(it, "ip", "sn")
            val ip = resultMap["ip"]
            // With an empty or missing address nothing opens, so the user stays on this guide.
            if (!ip.isNullOrEmpty()) {
                openFragment("/DEVICES/SolutionConnectStatus", mapOf(
                    "projectorIp" to ip.replace("-", "."),
                    "sn" to resultMap["sn"]
                ))
            }
        }
    }

    override fun isInsetsSystemWindow(): Boolean = true
}
