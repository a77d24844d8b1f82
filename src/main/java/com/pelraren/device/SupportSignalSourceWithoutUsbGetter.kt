/*
 * Returns the supported signal sources from GmDeviceManager; when AIDLConnectHelper.checkVersionP
 * is true the list is returned unfiltered, otherwise only entries whose name starts with HDMI or
 * AV are kept.
 */
package com.pelraren.device

import com.pelraren.device.bean.Signal
import com.pelraren.gmuiapi.AIDLConnectHelper

internal object SupportSignalSourceWithoutUsbGetter : () -> List<Signal>? {

    override fun invoke(): List<Signal>? {
        val signalSourceListBackPort = GmDeviceManager.getSupportSignalSourceList()
        if (AIDLConnectHelper.checkVersionP()) {
            return signalSourceListBackPort
        }
        if (signalSourceListBackPort == null) {
            return null
        }
        val data = mutableListOf<Signal>()
        signalSourceListBackPort.forEach {
            when {
                // The prefix match is case-sensitive and null names are dropped, so [HDMI1, USB1,
                // AV] gives [HDMI1, AV].
                it.name?.startsWith("HDMI") == true -> data.add(it)
                it.name?.startsWith("AV") == true -> data.add(it)
            }
        }
        return data.toMutableList()
    }
}
