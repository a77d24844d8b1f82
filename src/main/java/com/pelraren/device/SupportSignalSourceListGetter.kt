/*
 * Parses the HDMI info JSON from GimiConfigManager into a HubBean with Gson and returns its signal
 * list, or null when parsing yields no bean.
 */
package com.pelraren.device

import com.google.gson.Gson
import com.pelraren.device.bean.HubBean
import com.pelraren.device.bean.Signal
import com.pelraren.gmuiapi.manager.GimiConfigManager

internal object SupportSignalSourceListGetter : () -> List<Signal>? {

    override fun invoke(): List<Signal>? {
        val gson = Gson()
        val hdmiInfo = GimiConfigManager.getHdmiInfo()
        val gsonToBean = gson.fromJson<HubBean?>(hdmiInfo, HubBean::class.java)
        if (gsonToBean == null) {
            return null
        }

        return gsonToBean.signal
    }
}
