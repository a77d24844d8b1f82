/*
 * Runs a main-thread heartbeat loop that sends a heartbeat through the device proxy every 3000 ms
 * while DeviceManager reports a logical connection, and declares the device disconnected when
 * replies stop. startTimer must run first: it registers the reply listener and posts the first
 * tick. Each tick counts an unanswered send and reschedules itself, while the reply listener
 * resets that count. The loop ends on its own when the logical connection drops or the timeout
 * path fires, or when stopTimer clears the handler.
 */
package com.pelraren.control.manager

import android.os.Handler
import android.os.Looper

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager

import kotlin.LazyThreadSafetyMode

class Heartbeat private constructor() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Heartbeat() }
        private const val PERIOD = 3000
        private const val MAX_CHECK_TIME = 5
    }

    private val heartHandler: Handler = Handler(Looper.getMainLooper())
    private var heartNumber: Long = 0
    private var timeOutNumber = 0

    fun startTimer() {
        heartHandler.removeCallbacksAndMessages(null)
        if (!DeviceManager.isLogicConnected) {
            return
        }
        LogUtils.dTag("connect", "STEP.>>>.HEART START ... ... ❤ ❤ ❤ ")
        heartHandler.removeCallbacksAndMessages(null)
        // A count above MAX_CHECK_TIME here means the last loop ended by timeout without
        // stopTimer; heartNumber then jumps to 100 before the count is cleared.
        if (timeOutNumber > MAX_CHECK_TIME) {
            heartNumber = 100
        }
        timeOutNumber = 0
        GMDeviceProxyFactory.createDeviceProxy().setHearBeanReplyListener(heartbeatCallBack)
        delayedCheckHeart()
    }

    private fun delayedCheckHeart() {
        heartHandler.postDelayed(heartbeat, PERIOD.toLong())
    }

    fun stopTimer() {
        heartHandler.removeCallbacksAndMessages(null)
        timeOutNumber = 0
        LogUtils.dTag("connect", "STEP.>>>.HEART STOP  ❤ ❤ ❤ ")
    }

    private val heartbeat: Runnable = Runnable {
        // Clearing first keeps at most one tick pending, even if startTimer posted one in the
        // meantime.
        heartHandler.removeCallbacksAndMessages(null)
        if (DeviceManager.isLogicConnected) {
            // Trace: the count goes from 0 to 6 over six unanswered sends, so the seventh tick,
            // about 21 s after start, takes this branch and does not reschedule.
            if (timeOutNumber > MAX_CHECK_TIME) {
                LogUtils.dTag(
                    "connect",
                    "STEP.>>>.HEART SOCKET NOTIFY UI DISCONNECT ... ... o(╥﹏╥)o * $timeOutNumber * ❤"
                )
                if (DeviceManager.isLogicConnected || GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                    LogUtils.eTag(
                        "connect",
                        "STEP.>>>.HEART SOCKET ERR STOP CONNECT ❤ <<-${timeOutNumber}->> ❤"
                    )
                    if (DeviceManager.isTcp) {
                        DeviceManager.updateErrorCode("-9")
                    } else {
                        DeviceManager.updateErrorCode("-3")
                    }
                    DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
                    DeviceManager.resetTcpConnection()
                }
            } else {
                if (timeOutNumber > 0) {
                    LogUtils.dTag("connect", "STEP.>>>.HEART SEND -->> $timeOutNumber * ❤")
                }
                timeOutNumber++
                GMDeviceProxyFactory.createDeviceProxy().sendHeartBean()
                delayedCheckHeart()
            }
        } else {
            LogUtils.dTag("connect", "STEP.>>>.HEART UI DEVICE_DISCONNECT NEED STOP HEART")
        }
    }

    private val heartbeatCallBack = object : MsgCallBack.HearBeanReplyListener {
        override fun tvReply(message: Any?) {
            heartNumber++
            timeOutNumber = 0
            if (DeviceManager.isLogicConnected && !GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                LogUtils.dTag(
                    "connect",
                    "STEP.>>>.HEART RECEIVE BUT SOCKET DISCONNECT TRY CONNECT ❤ <<-${heartNumber}->> ❤"
                )
                DeviceManager.reConnectCurrentDevice()
            }
        }
    }
}
