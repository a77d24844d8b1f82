/*
 * Connects one GmPowerManager.OnPowerCallBack to power notifications, choosing the source by
 * ApiCheck.getApiVersionNum(): nothing at 206 or below, a PELRAREN_POWER PelrarenListener below
 * 300, and PowerManager's listener from 300 up. The newer path turns raw (code, text) events into
 * (value, flag) pairs. A Throwable during registration is printed and dropped.
 */
package com.pelraren.gmuiapi.gmui

import com.pelraren.device.GmPowerManager
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.manager.PowerManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.KLog

object GMUIPowerManager {
    const val FLAG_ADAPTER_INSERT_DETECT = "adapter_insert_detect"
    const val FLAG_BATTERYVALUE = "batteryvalue"

    fun getPower(powerCallBack: GmPowerManager.OnPowerCallBack?) {

        // At 206 or below nothing is registered, and powerCallBack is never called.
        if (ApiCheck.getApiVersionNum() > 206) {
            try {
                // 300以下通过XgimiListener接收电源通知，否则使用PowerManager的电源监听
                if (ApiCheck.getApiVersionNum() < 300) {
                    // The old PELRAREN_POWER listener is removed first, so calling getPower again
                    // does not stack up duplicate callbacks.
                    PelrarenManager.removeListener(PelrarenListener.PELRAREN_POWER, null)
                    PelrarenManager.registerListener(null, object : PelrarenListener(PelrarenListener.PELRAREN_POWER) {
                        override fun onCommonNotify(val0: Int, val1: String) {
                            super.onCommonNotify(val0, val1)
                            KLog.d("power", "val0 = $val0,val1 = $val1")
                            // Values are forwarded unchanged; with a null powerCallBack the
                            // listener is still registered but forwards nothing.
                            powerCallBack?.onCallBack(val0, val1)
                        }
                    })
                } else {
                    PowerManager.setPowerListener { i, s ->
                        KLog.d("power", "i = $i,s = $s")
                        // Starting from the raw pair lets unmatched events pass through, e.g. (0,
                        // "Other") arrives as (0, "Other").
                        var flag = s
                        var value = i
                        when (i) {
                            0 -> {
                                when (s) {
                                    "AdapterOut" -> {
                                        // For example, (0, "AdapterOut") becomes (1,
                                        // FLAG_ADAPTER_INSERT_DETECT).
                                        value = 1
                                        flag = FLAG_ADAPTER_INSERT_DETECT
                                    }

                                    "AdapterInsert", "AdapterLowpower" -> {
                                        // Both (0, "AdapterInsert") and (0, "AdapterLowpower")
                                        // become (0, FLAG_ADAPTER_INSERT_DETECT).
                                        value = 0
                                        flag = FLAG_ADAPTER_INSERT_DETECT
                                    }
                                }
                            }
                            else -> {
                                try {
                                    // A low-power alarm on a nonzero code never reaches
                                    // powerCallBack; every path of this lambda returns false.
                                    if ("LowPowerAlarm" == s) return@setPowerListener false
                                    // The level comes from the text, not from i: (5, "42") becomes
                                    // (42, FLAG_BATTERYVALUE), while non-numeric text throws and
                                    // is dropped.
                                    value = s.toString().toInt()
                                    flag = FLAG_BATTERYVALUE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    return@setPowerListener false
                                }
                            }
                        }
                        // Null text on code 0 that matched no case is passed as an empty string.
                        powerCallBack?.onCallBack(value, flag ?: "")
                        false
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    }
}
