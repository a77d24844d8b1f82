/*
 * Turns a scanned QR payload into a device action: jumpToScan opens the scanner and passes its
 * result to onScanQRCode, which reads sn and sense with getQuery. A device already in the user's
 * list, or one not reported as bound by another account, goes to the caller's callback. A device
 * bound elsewhere opens the connect-status page in bind-fail mode instead.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.utils

import android.util.ArrayMap
import androidx.fragment.app.Fragment
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.device.CanBindBean
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.utils.ext.launchIO
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.MainScope

/**
 * 扫描结果管理
 *
 */
object ScanResultManager {

    /**
     * 跳转扫码
     */
    fun jumpToScan(fragment: Fragment, callback: ((String, String?) -> Unit)? = null) {
        // The scanner's result is forwarded together with the caller's callback, so the callback
        // fires only after the checks in onScanQRCode pass.
        fragment.openFragmentWithCallback(
            "/LAYOUT/ScanQrWithoutToolBackFragment",
            mapOf(Pair("needIntercept", true)),
            false,
            false,
            true,
            callback = { result ->
                onScanQRCode(result, fragment, callback)
            })
    }

    /**
     * 扫码结果
     */
    private fun onScanQRCode(result: Any?, fragment: Fragment, callback: ((String, String?) -> Unit)? = null) {
        //扫码获取网络配置返回的参数包含 item=gimizhushou、ip、sn、sense，以 & 分隔
        if (result is String && (result.contains("item=gimizhushou") || result.contains("pelraren")))
            // The same markers are checked again in getResultMap, so payloads without
            // "item=gimizhushou" or "pelraren" are ignored in both places.
            launchIO(MainScope(), 300) {
                    val sn = getQuery(result, "sn")
                    val sense = getQuery(result, "sense")
                    if (!sn.isNullOrEmpty()) {
                        // A device already known to the user skips the bind check; sense may be
                        // null when it reaches the callback.
                        if (DeviceManager.isDevicesFoundInUser(sn)) {
                            callback?.let { it(sn, sense) }
                        } else {
                            DeviceManager.checkDeviceBindByOther(sn) { checkDeviceBindBean: CanBindBean ->
                                if (checkDeviceBindBean.status == 2 && checkDeviceBindBean.isOthers == true) {
                                    // Status 2 with isOthers true means the device is bound
                                    // elsewhere. resultMap's sn comes from the same getQuery
                                    // parsing as sn, so it carries the same value.
                                    val resultMap = getResultMap(result, "ip", "sn")
                                    fragment.openFragment(
                                        "/DEVICES/SolutionConnectStatus",
                                        mapOf(
                                            Pair("bindFail", true),
                                            Pair("ownerPhone", checkDeviceBindBean.ownerPhone),
                                            Pair("sn", resultMap["sn"])
                                        ))
                                } else {
                                    callback?.let { it(sn, sense) }
                                }
                            }
                        }
                    } else {
                        // A missing or empty sn ends the flow here without calling the callback.
                        LogUtils.dTag("扫码结果 sn 空！！！")
                        ToastUtils.showShort("未扫描到设备sn")
                    }
            }
    }

    /**
     * Returns only the requested keys whose values are non-empty, and an empty map for a payload
     * without either marker.
     */
    fun getResultMap(result: Any?, vararg args: String): ArrayMap<String, String> {
        val map = ArrayMap<String, String>()
        if (result is String && (result.indexOf("item=gimizhushou") >= 0 || result.indexOf("pelraren") >= 0))
            for (key in args) {
                val value = getQuery(result, key)
                if (!value.isNullOrEmpty()) {
                    map[key] = value
                }
            }
        return map
    }

    // 若参数重复出现，取最后一个
    private fun getQuery(url: String?, name: String?): String? {
        var value: String? = null
        if (url != null && name != null) {
            for (data in url.split("&")) {
                val param = data.split("=")
                if (param[0] == name && param.size > 1) {
                    // Escaping every % before decoding keeps percent sequences literal, so
                    // sn=A%20B stays A%20B, while URLDecoder still turns + into a space. Only the
                    // text between the first and second = is used, so a=b=c yields b.
                    value = URLDecoder.decode(
                        param[1].replace("%", "%25"),
                        StandardCharsets.UTF_8.name()
                    )
                }
            }
        }
        return value
    }
}
