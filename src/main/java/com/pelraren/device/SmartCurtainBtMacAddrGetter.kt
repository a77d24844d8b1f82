/*
 * Returns the smart curtain Bluetooth MAC address string from GmSystemManager unchanged.
 */
package com.pelraren.device

import com.pelraren.system.GmSystemManager

internal object SmartCurtainBtMacAddrGetter : () -> String {

    override fun invoke(): String = GmSystemManager.getSmartCurtainBtMacAddr()
}
