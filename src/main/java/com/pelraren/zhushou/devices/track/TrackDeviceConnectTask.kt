/*
 * Pings the connected device's IP, then sends a connect-V2 tracking event that combines the ping
 * success rate and latencies with connection details from TrackManagerDevice and DeviceManager.
 * The event is sent inside the ping callback, so it goes out only once ping delivers its results.
 */
package com.pelraren.zhushou.devices.track

import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.NetworkUtils

/**
 * 执行连接设备V2的检测任务
 */
fun trackDeviceConnectTask() {
    // Holds every latency, including those from failed pings, each followed by a comma, for
    // example "12,15,".
    var delayString = ""
    // Stays 0 when the callback gets an empty list.
    var result = 0f

    // 5 pings, the success rate is the share of successful ones
    NetworkUtils.ping(
        "" + DeviceManager.getConnectIp(),
        5,
        1
    ) { results ->
        if (results.isNotEmpty()){
            var success = 0f
            for (pingResult in results) {
                if (pingResult.success) {
                    success++
                }
                delayString += pingResult.latency.toString() + ","
            }
            // Divides by a fixed 5, not by the number of results, so 3 successes give 0.6.
            result = success / 5f
        }
        // Sent even when results were empty.
        TrackManagerDevice.trackDeviceConnectV2(
            TrackManagerDevice.isSuccess(),
            TrackManagerDevice.isFirstTime(),
            TrackManagerDevice.getConnectSessionId(),
            TrackManagerDevice.isFeature(),
            DeviceManager.getConnectMethod(DeviceManager.getConnectIp()),
            TrackManagerDevice.getElapsedTime(),
            TrackManagerDevice.getSeriesElapesedTime(),
            TrackManagerDevice.getTraceId(),
            if (DeviceManager.currentDevice?.isTcp == true) "1" else "0",
            TrackManagerDevice.getIntranetIpFrom(),
            TrackManagerDevice.getDeviceName(),
            TrackManagerDevice.getDevicePid(),
            TrackManagerDevice.getDeviceMode(),
            TrackManagerDevice.getPelrarenProductName(),
            TrackManagerDevice.getGmuiVersion(),
            TrackManagerDevice.getFirmwareVersion(),
            TrackManagerDevice.getAndroidVersion(),
            result,
            delayString,
            "" + DeviceManager.getConnectIp(),
            TrackManagerDevice.getNearbyDeviceList(),
            TrackManagerDevice.isAutoConnected(),
            TrackManagerDevice.getUdpData(),
            TrackManagerDevice.getUdpFailReason(),
            TrackManagerDevice.isVerifySuccess(),
            TrackManagerDevice.getFailReason()
        )
    }

}
