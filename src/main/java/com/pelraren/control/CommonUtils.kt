/*
 * Builds the response maps handed to a ControlCallback through invokeAndKeepAlive, and finds the
 * device's local IPv4 address. The callBack methods put their payload under result and data. When
 * state is false they also add an error map of code and message, which the private
 * createErrorCallBack overloads build. callBackCommonFail, callBackCommonSuccess and deviceResult
 * all route through callBackCommon. Every sender skips delivery when the callback is null.
 */
package com.pelraren.control

import android.os.Handler
import android.os.Looper
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.database.bean.device.GMDevice
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

object CommonUtils {
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun getWifiApIpAddress(): String { // 获取wifi ap ip
        try {
            var enNetI: Enumeration<NetworkInterface>? = null
            enNetI = NetworkInterface.getNetworkInterfaces()
            while (enNetI.hasMoreElements()) {
                val netI: NetworkInterface = enNetI.nextElement()
                if (netI.getDisplayName().contains("wlan0") ||
                    netI.getDisplayName().contains("eth0") ||
                    netI.getDisplayName().contains("ap0")
                ) {
                    var enumIpAddr: Enumeration<InetAddress> = netI.getInetAddresses()
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress: InetAddress = enumIpAddr.nextElement()
                        // 只取非回环的 IPv4 地址
                        if (inetAddress.isLoopbackAddress() || inetAddress.address.size != 4) {
                            continue
                        }
                        // An address of exactly 4 bytes is IPv4; the first one found ends the
                        // whole scan, so later interfaces are never checked.
                        return inetAddress.hostAddress?.replace("/", "") ?: ""
                    }
                }
            }
        } catch (ex: SocketException) {
            XGIMILOG.E("error:$ex")
        }
        return ""
    }


    /**
     * @param state     返回状态码
     * @param msg       信息
     * @param data      消息
     * @param jsCallback CallBackFunction
     */
    fun callBackCommon(
        state: Boolean,
        msg: String?,
        data: Any?,
        jsCallback: ControlCallback?
    ) {
        // The error entry is added only on failure and the result entry always; a failure with msg
        // "timeout" gives an error map whose code and message are both "timeout".
        val responseData = HashMap<Any?, Any>()
        if (!state) {
            responseData["error"] = createErrorCallBack(msg)
        }
        val resultMap = HashMap<Any, Any?>()
        resultMap["data"] = data
        responseData["result"] = resultMap
        // With a null callback the response is built but dropped, and only an error is logged.
        if (jsCallback != null) {
            XGIMILOG.D("callBackCommon real invokeAndKeepAlive to js")
            jsCallback.invokeAndKeepAlive(responseData)
        } else {
            XGIMILOG.E("callBackCommon jsCallback is null!!!")
        }
    }

    fun callBackCommonWithMsg(
        state: Boolean,
        errorMsg: String,
        msg: String,
        data: Map<*, *>?,
        controlCallback: ControlCallback?
    ) {
        val responseData = HashMap<Any?, Any>()
        if (!state) {
            responseData["error"] = createErrorCallBack(errorMsg)
        }
        // The msg entry is always present, even on success, and repeats msg as both its code and
        // its message.
        responseData["msg"] = createErrorCallBack(msg)
        val resultMap = HashMap<Any, Any?>()
        resultMap["data"] = data
        responseData["result"] = resultMap
        if (controlCallback != null) {
            controlCallback.invokeAndKeepAlive(responseData)
        }
    }

    fun callBackCommonWithMsgCode(
        state: Boolean,
        errorCode: String,
        errorMsg: String,
        data: Map<*, *>?,
        controlCallback: ControlCallback?
    ) {
        val responseData = HashMap<Any?, Any>()
        if (!state) {
            // Unlike callBackCommon, code and message can differ here; the msg entry below carries
            // errorCode in both fields.
            responseData["error"] = createErrorCallBack(errorCode, errorMsg)
        }
        responseData["msg"] = createErrorCallBack(errorCode)
        val resultMap = HashMap<Any, Any?>()
        resultMap["data"] = data
        responseData["result"] = resultMap
        if (controlCallback != null) {
            controlCallback.invokeAndKeepAlive(responseData)
        }
    }

    /**
     * 设备断开连接回调
     *
     * @param controlCallback
     */
    fun callBackCommonDeviceDisconnect(controlCallback: ControlCallback?) {
        val responseData = HashMap<Any?, Any>()
        val errorData = HashMap<Any?, Any>()
        // The fixed code "-1" marks the disconnect; this reply carries no result entry.
        errorData["code"] = "-1"
        errorData["message"] = "设备已断开连接"
        responseData["error"] = errorData
        val resultJson =
            HashMap<Any?, Any>()
        if (controlCallback != null) {
            controlCallback.invokeAndKeepAlive(responseData)
        }
    }

    fun callBackAesEncodeOrDecrypt(
        encodeResult: String,
        controlCallback: ControlCallback?
    ) {
        if (controlCallback != null) {
            // The string is passed on as it is, with no error or result map around it.
            controlCallback.invokeAndKeepAlive(encodeResult)
        }
    }

    /**
     * 创建错误回调
     */
    private fun createErrorCallBack(msg: String?): HashMap<String, Any?> {
        val errorMap = HashMap<String, Any?>()
        // Code and message both get msg, so callers cannot set them apart through this overload.
        errorMap["code"] = msg
        errorMap["message"] = msg
        return errorMap
    }

    /**
     * 创建错误回调
     */
    private fun createErrorCallBack(code: String?, msg: String?): HashMap<String, Any?> {
        val errorMap = HashMap<String, Any?>()
        errorMap["code"] = code
        errorMap["message"] = msg
        return errorMap
    }

    fun callBackCommonFail(msg: String?, controlCallback: ControlCallback?) {
        callBackCommon(false, msg, null, controlCallback)
    }

    fun callBackCommonFail(controlCallback: ControlCallback?) {
        // An empty string becomes both the error code and the message.
        callBackCommon(false, "", null, controlCallback)
    }

    fun callBackCommonSuccess(controlCallback: ControlCallback?) {
        // The empty msg is ignored because callBackCommon only reads msg on failure.
        callBackCommon(true, "", null, controlCallback)
    }

    /**
     * gmDevice may be null; the device fields are then left out of the result.
     */
    fun deviceResult(gmDevice: GMDevice?, msg: String, dataCallback: ControlCallback) {
        // Always reported as success, so msg never reaches the response; a null device yields an
        // empty data map.
        val resultMap = HashMap<Any, Any?>()
        if (gmDevice != null) {
            resultMap["ip"] = gmDevice.ip
            resultMap["name"] = gmDevice.name
            resultMap["deviceMode"] = gmDevice.productName
        }
        XGIMILOG.D(
            "SearchDeviceManager",
            "onDeviceFound  " + gmDevice?.name + " jscallback: " + dataCallback
        )
        CommonUtils.callBackCommon(true, msg, resultMap, dataCallback)
    }

    fun release() {}
}
