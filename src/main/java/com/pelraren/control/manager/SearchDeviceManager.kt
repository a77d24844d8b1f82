/*
 * Runs a device search through the proxy from GMDeviceProxyFactory, gathers found devices into one
 * shared list and hands that list to the caller's callback. With no positive timeout, the callback
 * fires after every found device; with one, it fires once on timeout. Exceptions report an
 * exception status. Before each report, pids whose stored code is still empty are queued in
 * pidList and fetched by DeviceManager.fetchVCodeBySN after a one-second delay, with only one
 * unfinished fetch job at a time.
 */
package com.pelraren.control.manager

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.callback.IGMDeviceFoundListener
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceAdapterUtil
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.database.manager.SpuConfigManager
import com.pelraren.utils.ext.launchMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

object SearchDeviceManager {

    /**
     * Holds the last timeout given to searchDevice, with null stored as 0.
     */
    var outTime = 0

    var job: Job? = null

    val pidList = arrayListOf<String>()

    private val list: MutableList<GMDevice> = mutableListOf()
    /**
     * Counts, per pid, how many passes of onSearchGmDevice found it still without a code; it is
     * cleared on each timeout.
     */
    val cacheErrMap = mutableMapOf<String, Int>()

    fun searchDevice(
        outTime: Int? = 0,
        func: (ControlCallbackBean<List<GMDevice>>) -> Unit
    ) {
        this.outTime = outTime?:0
        LogUtils.dTag("connect", "STEP.>>>.SEARCH START outTime $outTime")
        // The list is shared across searches, so it is emptied before a new one starts.
        list.clear()
        try {
            // Stops any running search before starting a new one.
            stopSearchDevice()
            GMDeviceProxyFactory.createDeviceProxy().searchDevice(object : IGMDeviceFoundListener() {
                override fun onDeviceFound(device: GMDevice?) {
                    if (device == null) return
                    if (!list.contains(device)) {
                        // 添加设备时，统一处理掉老设备的PID
                        list.add(DeviceAdapterUtil.fixOldDevicePid(device))
                    }
                    // A timeout of 0 or less means streaming: the whole list is reported after
                    // every found device, even one already in the list.
                    if (outTime == null || outTime <= 0) {
                        onDeviceFind(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, list), func)
                    }
                }

                override fun onTimeOut() {
                    LogUtils.dTag("connect", "STEP.>>>.SEARCH START onTimeOut $list")
                    cacheErrMap.clear()
                    onSearchGmDevice()
                    if (outTime != null && outTime > 0) {
                        onDeviceFind(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, list), func)
                    }

                }

                override fun onSearchException(message: String) {
                    super.onSearchException(message)
                    onDeviceFind(ControlCallbackBean(message, ResponseEvent.CONTROL_STATUS_EXCEPTION, list), func)
                }
            }, outTime, NetworkUtils.isWifiApEnabled())
        } catch (e: Exception) {
            e.printStackTrace()
            onDeviceFind(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, list), func)
        }
    }

    private fun onDeviceFind(callbackBean: ControlCallbackBean<List<GMDevice>>, func: (ControlCallbackBean<List<GMDevice>>) -> Unit) {
        onSearchGmDevice()
        func.invoke(callbackBean)
    }

    //扫描到设备后，请求接口获取该设备的中控信息
    private fun onSearchGmDevice() {
        list.forEach {
            val pid = it.pid
            // Devices with no pid, or with this one pid, are never queued.
            if (pid.isNullOrEmpty() || pid == "DRF8JC9C4RWB") return@forEach
            // Only pids whose stored code is empty go on to be counted and queued.
            if (!SpuConfigManager.isCodeEmpty(pid)) {
                return@forEach
            }
            if (cacheErrMap[pid] == null) {
                cacheErrMap[pid] = 1
            } else {
                cacheErrMap[pid] = cacheErrMap[pid]!! + 1
            }
            // A pid is queued only while its count is below 10, so on the tenth counted pass it is
            // not added again.
            if (cacheErrMap[pid]!! < 10 && !pidList.contains(pid)) {
                pidList.add(pid)
            }
        }
        if (pidList.isEmpty()) return
        // No new fetch is launched while the previous job is still unfinished.
        if (job != null && job?.isCompleted == false) return
        job = MainScope().launchMain(delayTime = 1000,) {
            DeviceManager.fetchVCodeBySN(pidList)
        }
    }

    fun stopSearchDevice() {
        try {
            GMDeviceProxyFactory.createDeviceProxy().stopSearchDevice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
