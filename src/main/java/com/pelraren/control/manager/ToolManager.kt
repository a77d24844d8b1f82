/*
 * Acts as the app's single entry point for driving a connected device. It runs the
 * connect-and-authenticate handshake, then wraps each remote command in one pattern: check
 * GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice, send through that proxy, and
 * report back through a ControlCallbackBean, CmdCallbackBean, ControlCallback or ActionCallback. A
 * connection attempt flows from connectDevice through handleAuth to sendAuthCmdListener or
 * connectedListener, and ends in onAuthSuccess, connectFail or connectTimeOut, which publish
 * status through DeviceManager. A delayed runnable on CommonUtils.mainHandler and the
 * cancelTimeout flag together decide whether a late timeout still counts, so each of those ending
 * paths clears both. Curtain alignment keeps its own start flag so the end request goes out once,
 * and screen mirroring is handed to MirrorManager and LeBoMirrorProxy.
 */
package com.pelraren.control.manager

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.evmenex.mirror.LaYuMirrorProxy
import com.evmenex.mirror.LeBoMirrorProxy
import com.evmenex.mirror.MirrorManager
import com.evmenex.mirror.MirrorResult
import com.evmenex.mirror.gimicast.MirrorConfig
import com.evmenex.mirror.gimicast.PelrarenMirrorView
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.AppContext
import com.pelraren.control.CommonUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.CmdCallbackBean
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.SaveData
import com.pelraren.control.bean.VideoDetailBean
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.bean.reply.ReplyWallAlignmentPacket
import com.pelraren.control.bean.vcontrol.AuthCode
import com.pelraren.control.bean.vcontrol.ControlCmd
import com.pelraren.control.bean.vcontrol.CustomPlay
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.bean.vcontrol.ThirdPlay
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.bluetooth.BleHelper
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.bluetooth.ConnectTvNet
import com.pelraren.control.callback.ActionCallback
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.callback.IGMDeviceConnectedListener
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.callback.ReceivedFeatureDefaultListener
import com.pelraren.control.connect.DeviceProxy
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.curtain.Callback
import com.pelraren.control.curtain.CurtainAlignmentManager
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.DeviceUtils
import com.pelraren.control.utils.IPUtil
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.control.utils.ToastUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.database.bean.device.DeviceInfo
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.utils.util.GsonUtils

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * There is one instance per process. cancelTimeout, mHasStartCurtainAlign and the two listener
 * fields are therefore shared by every caller, and a second connection attempt or feature query
 * overwrites the state the first one left.
 */
object ToolManager {

    /**
     * Format string with two %s placeholders, filled in order with the device host and a file
     * name. For example, String.format(TV_APP_ICON_URL, ip, file) yields the address of that file
     * on the device.
     */
    private const val TV_APP_ICON_URL = "http://%s:16741/data/data/com.pelraren.vcontrol/app_appDatas/%s"
    /**
     * This listener is created on each getFeatureDefault call and replaces the previous one, so
     * replies go to the latest caller's func.
     */
    private var mReceivedFeatureDefaultListener: ReceivedFeatureDefaultListener? = null
    /**
     * This listener is created on each getLightStatus call and replaces the previous one, so
     * replies go to the latest caller's func.
     */
    private var mCp02StatusListener: ReceivedFeatureDefaultListener? = null

    /**
     * 断开tcp
     */
    fun disconnectDevice(
    ) {
        // The proxy connection is dropped first. closeMirror then resets the mirror UI state to 0
        // and closes the mirror, so mirroring is torn down together with the link.
        GMDeviceProxyFactory.createDeviceProxy().disconnectDevice(true)
        closeMirror()
    }
    /**
     * Starts a connection attempt. Both flags are nullable and only a literal true counts;
     * handleAuth turns them and params.authCode into one of four auth states. When params.timeout
     * is above zero, connectTimeOut runs after that many milliseconds unless an auth result clears
     * the timer first.
     */
    fun connectDevice(
        params: ConnectParameter,
        withOutAuth: Boolean? = false,
        alwaysAuth: Boolean? = false
     ) {
        // An empty or malformed ip is rejected before any socket work. The status goes straight to
        // DEVICE_DISCONNECT and no timer is armed.
        if (params.ip.isEmpty() || !IPUtil.isIpAddress(params.ip)) {
            LogUtils.eTag("connect", "STEP.>>>.ip认证失败 params $params,$withOutAuth")
            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
            return
        }
        // removeCallbacksAndMessages(null) clears every pending runnable and message on the shared
        // main handler, not only an earlier timeout, so a stale timer from a previous attempt
        // cannot end this one.
        CommonUtils.mainHandler.removeCallbacksAndMessages(null)
        // cancelTimeout is set to false only when a timer is armed. With timeout 0 it keeps its
        // last value and nothing is posted. Example: timeout 15000 posts connectTimeOut to run 15
        // seconds later.
        if (params.timeout > 0) {
            cancelTimeout = false
            //添加超时
            CommonUtils.mainHandler.postDelayed({
                LogUtils.dTag("connect", "STEP.>>>.AUTH.TIME_OUT 认证mainHandler超时:" + "$params,$withOutAuth")
                connectTimeOut()
            }, params.timeout.toLong())
        }

        // The current Wi-Fi name is stored here before connecting, and again in onAuthSuccess.
        NetBroadcastManager.CONNECT_TV_WIFI_NAME = NetworkUtils.getWifiName()
        LogUtils.eTag("connect", "STEP.>>>连接认证 ============= 参数params：$params")

        // With no code, the socket is opened first and handleAuth runs from the proxy's completion
        // lambda. With a code already set, the proxy's connectDevice is skipped and handleAuth
        // sends the code at once.
        if (params.authCode == null) {
            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_CONNECTING)

            // DEVICE_CONNECTING is published only on this path. Submitting a code leaves the main
            // status as it was.
            GMDeviceProxyFactory.createDeviceProxy().connectDevice(params.isTcp,params.ip,params.port) {
                handleAuth(params, withOutAuth, alwaysAuth)
            }
        } else {
            handleAuth(params, withOutAuth, alwaysAuth)
        }
    }

    /**
     * Removes any auth handler left on the proxy, then builds an AuthCode from the ip, the chosen
     * state, the phone name, this phone's UUID, the code and the timeout. The state picks which
     * proxy call sends it.
     */
    private fun handleAuth(
        params: ConnectParameter,
        withOutAuth: Boolean? = false,
        alwaysAuth: Boolean? = false
    ) {
        GMDeviceProxyFactory.createDeviceProxy().removeAuthHandler()
        // A non-null authCode wins, then withOutAuth, then alwaysAuth. Examples: code "1234" with
        // withOutAuth true gives 0. No code with withOutAuth and alwaysAuth both true gives -1. No
        // code with both flags false or null gives 1. No code with only alwaysAuth true gives 2.
        val authState =
            if (params.authCode != null) 0
            else if (withOutAuth == true) -1 else if (alwaysAuth == true) 2 else 1
        val authCode = AuthCode(
            params.ip,
            authState,
            params.phoneName,
            UniqueIDUtils.getMobileUUID(App.getInstance()),
            params.authCode,//验证码
            params.timeout//超时
        )
        LogUtils.dTag("connect", "STEP.>>>.AUTH.  ============= 认证方式： $authCode")
        // State -1 replies through connectedListener, which yields a GMDevice or a timeout. States
        // 0, 1 and 2 reply through sendAuthCmdListener, which reads a state field from the
        // device's answer.
        when (authState) {
            -1 -> {
                GMDeviceProxyFactory.createDeviceProxy()
                    .connectDeviceWithoutAuth(authCode, connectedListener)
            }
            0 -> {
                GMDeviceProxyFactory.createDeviceProxy().sendAuthCode(authCode, sendAuthCmdListener)
            }

            1 -> {
                GMDeviceProxyFactory.createDeviceProxy().connectDeviceWithAuth(authCode, sendAuthCmdListener)
            }
            // States 1 and 2 call the same proxy method; they differ only in the state value
            // carried inside authCode.
            2 -> {
                GMDeviceProxyFactory.createDeviceProxy().connectDeviceWithAuth(authCode, sendAuthCmdListener)
            }
            else -> {

            }
        }
    }

    /**
     * False from the moment connectDevice arms a timer until an auth reply, onAuthSuccess,
     * connectFail or connectTimeOut runs. connectTimeOut reads it together with the proxy's
     * connection flag to decide whether to fail the attempt.
     */
    private var cancelTimeout = true
    //输入验证码时
    private val sendAuthCmdListener = MsgCallBack.SendCmdDealListener { sendCmdDealBean ->
        LogUtils.dTag("connect", "STEP.>>>.AUTH 认证回调 ："+sendCmdDealBean)
        // Every reply, good or bad, first disarms the timeout and drops the auth handler, so a
        // timer posted earlier cannot fire after this reply.
        cancelTimeout = true
        CommonUtils.mainHandler.removeCallbacksAndMessages(null)
        GMDeviceProxyFactory.createDeviceProxy().removeAuthHandler()
        when (sendCmdDealBean.state) {
            0 -> {//主机:验证码错误
                LogUtils.dTag("connect", "STEP.>>>.AUTH.SET_FAIL 提示验证码错误")
                DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_AUTH_FILE)
            }
            1 -> {//需要输入验证码
                LogUtils.dTag("connect", "STEP.>>>.AUTH.DEVICE_CONNECT_AUTH_CODE 提示需要验证码")
                DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_AUTH_CODE)
            }
            2 -> {
                LogUtils.dTag("connect", "STEP.>>>.AUTH.DEVICE_CONNECT_AUTH_SUCCESS验证码发送成功")
                DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_AUTH_SUCCESS)
                // A state-2 reply without a gmDevice still publishes AUTH_SUCCESS, but it does not
                // reach onAuthSuccess, so DeviceManager.notifyConnectGMDevice is not called.
                val device = sendCmdDealBean.gmDevice
                device?.let {
                    LogUtils.eTag("connect", " 验证成功:$it")
                    onAuthSuccess(it)
                }
            }
            else -> {
                // Any state other than 0, 1 or 2, including negative ones, is handled as an
                // authentication failure through connectFail.
                LogUtils.dTag("connect", "STEP.>>>.认证失败，" +sendCmdDealBean)
                connectFail()
            }
        }
    }

    //认证完成
    private val connectedListener = object : IGMDeviceConnectedListener() {
        // Used only by the no-auth path (-1). A null device is ignored, and the armed timer, if
        // any, stays in place.
        override fun onDeviceConnected(device: GMDevice?) {
            device?.let { onAuthSuccess(it) }
        }

        // Goes through the same connectTimeOut as the main-handler timer, so both kinds of timeout
        // publish the same statuses.
        override fun onTimeOut() {
            LogUtils.dTag("connect", "STEP.>>>大屏连接超时")
            connectTimeOut()
        }
    }

    /**
     * Shared success step for both auth paths. It clears the auth handler and the pending timer
     * before publishing the device through DeviceManager.notifyConnectGMDevice, then refreshes the
     * stored Wi-Fi name.
     */
    private fun onAuthSuccess(device: GMDevice) {
        LogUtils.dTag("connect", "STEP.>>>.大屏认证成功  ${device}")
        GMDeviceProxyFactory.createDeviceProxy().removeAuthHandler()
        cancelTimeout = true//清除超时
        CommonUtils.mainHandler.removeCallbacksAndMessages(null)//清除超时
        DeviceManager.notifyConnectGMDevice(device)

        NetBroadcastManager.CONNECT_TV_WIFI_NAME = NetworkUtils.getWifiName()
    }

    /**
     * Shared failure step. The error code "-4" is recorded before the main status turns to
     * DEVICE_DISCONNECT and the sub-status to DEVICE_CONNECT_AUTH_FILE.
     */
    fun connectFail() {
        LogUtils.dTag("connect", "STEP.>>>.AUTH 认证失败 FILE")
        GMDeviceProxyFactory.createDeviceProxy().removeAuthHandler()
        cancelTimeout = true
        CommonUtils.mainHandler.removeCallbacksAndMessages(null)
        DeviceManager.updateErrorCode("-4")
        DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)//认证失败
        DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_AUTH_FILE)//认证失败
    }

    fun connectTimeOut() {
        LogUtils.dTag("connect", "STEP.>>>.AUTH.TIMEOUT 超时： $cancelTimeout")
        // The timeout is ignored only when the proxy reports a connection and cancelTimeout is
        // true, meaning a result already arrived. Examples: a reply came and the socket is open,
        // so it is skipped. The socket is open but no reply yet (flag false), so the attempt
        // fails. Not connected, so it fails whatever the flag says.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice && cancelTimeout) return
        LogUtils.dTag("connect", "STEP.>>>AUTH TIMEOUT END")
        cancelTimeout = true
        GMDeviceProxyFactory.createDeviceProxy().removeAuthHandler()
        CommonUtils.mainHandler.removeCallbacksAndMessages(null)
        // Same error code and main status as connectFail. Only the sub-status differs,
        // DEVICE_CONNECT_AUTH_TIMEOUT instead of DEVICE_CONNECT_AUTH_FILE.
        DeviceManager.updateErrorCode("-4")
        DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)//认证失败
        DeviceManager.notifySubConnectStatusChanged(ConnectStatus.DEVICE_CONNECT_AUTH_TIMEOUT)//认证超时
    }

    /**
     * Delegates to ConnectManagerV2's shared instance; the auth timer and cancelTimeout are not
     * touched here.
     */
    fun resetTcpConnection() {
        ConnectManagerV2.instance.resetTcpConnection()
    }

    /**
     * Tears down in order: sockets, network broadcast handling, keep-alive, then CommonUtils. An
     * IOException from closing sockets is printed and the other releases still run. Any other
     * exception type propagates and skips them.
     */
    fun release() {
        LogUtils.dTag("connect", "STEP.>>>.RELEASE ToolManager ...  ")
        try {
            GMDeviceProxyFactory.createDeviceProxy().closeAllSocket()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        NetBroadcastManager.instance.release()
        DeviceKeepAliveManager.instance.release()
        CommonUtils.release()
    }

    /**
     * 无级变焦 0-100
     */
    fun steplessScale(value: Int, func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit) {
        // Success is reported as soon as sendSmoothFocus returns, without waiting for a device
        // reply.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            try {
                // Clamped to 0..100. Example: 150 is sent as 100, -5 as 0, and 40 unchanged.
                val newValue = if (value > 100) 100 else if (value < 0) 0 else value
                GMDeviceProxyFactory.createDeviceProxy().sendSmoothFocus(newValue)
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))

            } catch (e: Exception) {
                e.printStackTrace()
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
            }
        } else {
            func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
        }
    }

    /**
     * 3D
     */
    fun threeDCommand(value: Int, controlCallback: ControlCallback?) {
        // The connection check is inside the try, so an exception from isConnectedToDevice is also
        // reported through CommonUtils.callBackCommonFail.
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // The device's answer reaches controlCallback later through ThreeDCommandListener,
                // not as an immediate success.
                GMDeviceProxyFactory.createDeviceProxy().send3DModeOptionWithListener(
                    value,
                    ThreeDCommandListener(controlCallback)
                )
            } else {
                CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.callBackCommonFail(controlCallback)
        }

    }

    /**
     * imagemode
     */
    fun imageModeCommand(value: Int, controlCallback: ControlCallback?) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                LogUtils.dTag("imageModeCommand", "value: $value")
                // Same shape as threeDCommand: the result is delivered later by
                // ImageModeCommandListener wrapping controlCallback.
                GMDeviceProxyFactory.createDeviceProxy().sendImageModeWithListener(
                    value,
                    ImageModeCommandListener(controlCallback)
                )
            } else {
                CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.callBackCommonFail(controlCallback)
        }
    }

    /**
     * 清理内存
     */
    fun clearCache(func: (ControlCallbackBean<String>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                GMDeviceProxyFactory.createDeviceProxy().sendCleanCache()
                // Success is reported right after the send, with no reply awaited.
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 文本输入
     */
    fun textInput(input: String, func: (ControlCallbackBean<String>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Only non-empty text is sent to the device.
                if (!TextUtils.isEmpty(input)) {
                    GMDeviceProxyFactory.createDeviceProxy().sendUserText(input)
                    func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
                }
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 定时关机
     */
    fun timingShutdown(time: Int, func: (ControlCallbackBean<String>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // The power sheet's timer row is sent as its decimal string: "0" cancels, "1" is
                // 15 minutes, "3" an hour.
                val delay = time.toString() + ""
                GMDeviceProxyFactory.createDeviceProxy().sendPowerOffDelay(delay)
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 截图
     */
    fun screenshots(func: (ControlCallbackBean<String>) -> Unit) {
        // There is no try here, so an exception thrown by the proxy while sending reaches the
        // caller instead of func.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            // The send time is captured before the request and handed to ScreenShotListener
            // together with func.
            val sendTime = System.currentTimeMillis()
            GMDeviceProxyFactory.createDeviceProxy().sendScreenShot(
                ScreenShotListener(
                    sendTime,
                    func
                )
            )
        } else {
            XGIMILOG.E("screenshot but device disconnected")
            func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
        }
    }

    /**
     * 返回当前连接的设备
     */
    fun getConnectedDevice(controlCallback: ControlCallback) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // deviceResult receives the proxy's connected device and the callback, and
                // callBackCommonSuccess runs after it on the same callback.
                CommonUtils.deviceResult(
                    GMDeviceProxyFactory.createDeviceProxy().connectedDevice,
                    "",
                    controlCallback
                )
                CommonUtils.callBackCommonSuccess(controlCallback)
            } else {
                CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.callBackCommonFail(controlCallback)
        }

    }

    /**
     * 判断是否连接设备
     */
    fun isConnectedToDevice(controlCallback: ControlCallback?) {
        try {
            val data = GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice
            // The connection flag itself is passed as data to callBackCommon, instead of choosing
            // between the success and disconnect helpers.
            CommonUtils.callBackCommon(data, "", null, controlCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.callBackCommonFail(controlCallback)
        }
    }

    /**
     * 幕布对齐
     */
    fun sendWallAlignmentCmd(
        type: Int, msg: String, func: (ControlCallbackBean<ReplyWallAlignmentPacket.StatusBean>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // type and msg go to the device unchanged. The reply status bean arrives through
                // ToolManagerSendWallAlignmentCmdListener.
                GMDeviceProxyFactory.createDeviceProxy().startWallAlignment(
                    type,
                    msg,
                    ToolManagerSendWallAlignmentCmdListener(func)
                )
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 开始幕布矫正
     */
    fun startCurtainAlignment(context: Context?, func: (ControlCallbackBean<String>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Sent as type 1 with an empty message. startCameraToCurtainAlign sends type 4 for
                // each step, and the end requests use type 5.
                GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(
                    1,
                    "",
                    StartCurtainAlignmentListener(context, func)
                )
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike the disconnected branch, the exception result carries "" as data rather than
            // null.
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, ""))
        }
    }

    /**
     * 结束幕布矫正
     */
    fun sendEndCurtainCorrection() {
        try {
            // Sends type 5 with no connection check and no listener; any exception is only
            // printed. mHasStartCurtainAlign is left as it is, unlike in endStartAlignByUser.
            GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(
                5,
                "",
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True between a startCameraToCurtainAlign call and the next endStartAlignByUser, so that end
     * request is sent once per start.
     */
    private var mHasStartCurtainAlign = false
    /**
     * 启动手机摄像头幕布对齐
     */
    fun startCameraToCurtainAlign(
        context: Context?,
        callback: ActionCallback<String>
    ) {
        // The flag is set before any checks. A later endStartAlignByUser will therefore send the
        // end request even if this start returned -1 or -100.
        mHasStartCurtainAlign = true
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // A product name is required because it is passed to CurtainAlignmentManager.
                // Without one, nothing is started and the caller gets -100.
                if (GMDeviceProxyFactory.createDeviceProxy().connectedDevice != null && !TextUtils.isEmpty(
                        GMDeviceProxyFactory.createDeviceProxy().connectedDevice?.productName
                    )
                ) {
                    LogUtils.w("幕布对齐", "TV端回调成功了。。。。。。。55555555555555")
                    // The caller's callback is registered with CurtainAlignmentManager before
                    // starting. It is also wrapped for each step in a CameraCurtainAlignListener
                    // below.
                    CurtainAlignmentManager.getInstance().setCurtainAlignmentCallback(callback)
                    // The lambda receives strings from CurtainAlignmentManager. The sentinel
                    // "end_curtain_alignment" ends the session, and any other string is forwarded
                    // to the device as a type 4 message. The lambda's own try only prints errors,
                    // so failures inside it never reach callback.
                    CurtainAlignmentManager.getInstance().StartCurtainAlignment(
                        context, Callback { s ->
                            try {
                                // Ending order: the end request goes out first, then the alignment
                                // listener is destroyed and the one-shot tracking event is
                                // recorded with "0".
                                if ("end_curtain_alignment" == s) {
                                    LogUtils.w("幕布对齐", "结束幕布对齐")
                                    endStartAlignByUser()
                                    CurtainAlignmentManager.getInstance()
                                        .destroyCurtainAlignmentListener()
                                    TrackManager.trackOneShotCurtainAlignmentOnToast("0")
                                } else {
                                    LogUtils.w("幕布对齐", "开始发送幕布对齐指令")
                                    // Each forwarded string gets a new CameraCurtainAlignListener,
                                    // so every step's reply reaches the same callback.
                                    GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(
                                        4,
                                        s,
                                        CameraCurtainAlignListener(
                                            context,
                                            callback
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, GMDeviceProxyFactory.createDeviceProxy().connectedDevice?.productName
                    )
                } else {
                    LogUtils.w("幕布对齐", "TV端回调成功了。。。。。。。4444444444444")
                    // The flag is cleared here because nothing was started. The disconnected and
                    // exception branches leave it true.
                    mHasStartCurtainAlign = false
                    callback.onActionCallback(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
                }
            } else {
                callback.onActionCallback(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            callback.onActionCallback(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 结束幕布矫正 - 手机端退出幕布对齐
     */
    fun endStartAlignByUser() {
        // The guard plus clearing before the send make repeated calls harmless. Only the first
        // call after a start sends type 5; later calls do nothing until startCameraToCurtainAlign
        // sets the flag again.
        if (mHasStartCurtainAlign) {
            // Cleared before sending, so an exception from the proxy still leaves the session
            // marked as ended.
            mHasStartCurtainAlign = false
            try {
                GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(
                    5,
                    "",
                    EndStartAlignByUserListener()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发送普通指令消息
     * 用于VcontrolCmd模型中，内容为json格式字符串，如json:sendNormalMsg("{\"source_type\":20002,\"order_id\":\"000001\",\"captureSource\":0}")
     */
    fun sendNormalMsg(msg: String, controlCallback: ControlCallback) {
        // msg is passed through untouched. Callers build the JSON themselves, as openApp does with
        // GsonUtils.toJson(VcontrolCmd(...)).
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            // The listener is registered before sending and outside the try, so it stays set even
            // if the send fails. registerAppCallBack passes its own listener to the same proxy
            // setter.
            registerFileTransformerListener(controlCallback)
            try {
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(msg)
                // Success means the message was handed to the proxy; later events arrive through
                // FileTransformerListener.
                CommonUtils.callBackCommonSuccess(controlCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.callBackCommonFail(controlCallback)
            }

        } else {
            CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
        }
    }

    private fun registerFileTransformerListener(controlCallback: ControlCallback?) {
        GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(
            FileTransformerListener(
                controlCallback
            )
        )
    }

    fun getDeviceFileTransferRecord(controlCallback: ControlCallback) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // The record comes back asynchronously through FileTransferRecordListener wrapping
                // controlCallback.
                GMDeviceProxyFactory.createDeviceProxy().getDeviceFileTransferRecord(
                    FileTransferRecordListener(controlCallback)
                )
            } else {
                CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.callBackCommonFail(controlCallback)
        }
    }

    /**
     * 发送语音识别控制
     */
    fun sendVoiceControl(cmd: String, func: (ControlCallbackBean<String>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // cmd is sent as given, and success is reported without waiting for a reply.
                GMDeviceProxyFactory.createDeviceProxy().sendVoiceControl(cmd)
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    fun getDeviceInfo(func: (ControlCallbackBean<DeviceInfo?>) -> Unit) {
        try {
            LogUtils.dTag("connect", "getDeviceInfo ")
            // The if has no braces: the single proxy call is the whole connected branch, and
            // DeviceInfoListener delivers the DeviceInfo to func later.
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice)
                GMDeviceProxyFactory.createDeviceProxy().getDeviceInfo(DeviceInfoListener(func))
            else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
                LogUtils.dTag("getDeviceInfo return 没连上设备")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.dTag("getDeviceInfo  设备信息deviceInfo Exception：" + e.localizedMessage)
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * Flattens a DeviceInfo into a string-keyed map. Several keys differ from the field names,
     * such as runningTime for useTime, name for deviceName and id for pid. Null fields are stored
     * as null entries, since HashMap allows them.
     */
    private fun setDeviceInfo(deviceInfo: DeviceInfo): MutableMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("runningTime", deviceInfo.useTime)
            put("deviceApp", deviceInfo.activityAppName)//设备运行的 App 名称
            put("packageApp", deviceInfo.activityAppPackageName)
            put("name", deviceInfo.deviceName)
            put("deviceMode", deviceInfo.deviceMode)
            put("mst", deviceInfo.mst)
            put("tips", deviceInfo.tips)
            put("romVersion", deviceInfo.deviceRom)
            put("wifiAp", deviceInfo.wifiAp)
            put("productName", deviceInfo.productName)
            put("deviceUpdateInfo", deviceInfo.deviceUpdateInfo)
            put("deviceModel", deviceInfo.deviceModel)
            put("systemVersion", deviceInfo.systemVersion)
            put("gmuiVersion", deviceInfo.gmuiVersion)
            put("androidVersion", deviceInfo.androidVersion)
            put("memoryInfo", deviceInfo.memoryInfo)
            put("storageSpace", deviceInfo.storageSpace)
            put("wifiMac", deviceInfo.wifiMac)
            put("wiredMac", deviceInfo.wiredMac)
            put("id", deviceInfo.pid)
            put("maxVolume", deviceInfo.maxVolume)
            put("currentVolume", deviceInfo.currentVolume)
            put("temperature", deviceInfo.temperature)
            put("isMusicMode", deviceInfo.isMusicMode)
            put("bluetoothMacAddress", deviceInfo.bluetoothMacAddress)
            put("bluetoothName", deviceInfo.bluetoothName)

            put("tvVersion", deviceInfo.tvVersion) //product version
            put("uiVersion", deviceInfo.uiVersion)
            put("current3DFormat", deviceInfo.current3DFormat)
            put("pictureMode", deviceInfo.pictureMode)

            put("leboNfcUid", deviceInfo.leboNfcUid)

            // The ip comes from the proxy's connected device rather than from deviceInfo. If that
            // lookup throws, the map is returned without an "ip" key; a null device stores null.
            try {
                put("ip", GMDeviceProxyFactory.createDeviceProxy().connectedDevice?.ip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Only initialises DeviceKeepAliveManager; the context argument is not read. initMirror calls
     * this after preparing mirroring.
     */
    fun initOther(context: Context) {
        DeviceKeepAliveManager.instance.init()
    }

    /**
     * 本地资源：未连接设备时回调断连
     */
    fun localSource(uiContext: Context?, controlCallback: ControlCallback?) {
         // Only the disconnected case produces a callback here.
         if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice)
            CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
    }

    /**
     * 发送本地资源：未连接设备时回调断连
     */
    fun transformLocalSource(uiContext: Context?, controlCallback: ControlCallback?) {
        // Same check as localSource: a callback is produced only when no device is connected.
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice)
            CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
    }

    //获取已安装App列表
    fun getInstalledApps(func: (ControlCallbackBean<List<DeviceApp.Appitem>>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice)
                // The app list is fetched through DeviceUtils.getDeviceAppList, not through the
                // proxy, and InstalledAppsListener hands the list to func.
                DeviceUtils.getDeviceAppList(InstalledAppsListener(func))
            else
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 打开APP
     * @param packageName App包名
     * @param isTask 是否回调给任务系统
     */
    fun openApp(
        packageName: String, isTask: Boolean? = true,
        func: (ControlCallbackBean<String>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Wrapped as VcontrolCmd 20000 with a ControlCmd whose second field is 1.
                // uninstallApp builds the same command with 2 in that field, so that field selects
                // the action on packageName.
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(
                    GsonUtils.toJson(
                        VcontrolCmd(
                            20000, "2", null, null, null,
                            ControlCmd(7, 1, 0, packageName, null, null),
                            null, null
                        )
                    )
                )
                // Success is reported once the message is handed over. The task upload then runs
                // only when isTask is exactly true; null or false skip it.
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
                if (isTask == true) TaskSystemUpload.uploadOpenApp()
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
                // A disconnected call also shows the standard disconnect toast, as uninstallApp,
                // installApp and playVideo do.
                ToastUtil.deviceDisconnectedTip()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 卸载APP
     * @param packageName App包名
     */
    fun uninstallApp(
        packageName: String,
        func: (ControlCallbackBean<String>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Unlike openApp, the outcome comes from UninstallAppListener once the device
                // replies.
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(
                    GsonUtils.toJson(
                        VcontrolCmd(
                            20000, "2", null, null, null,
                            ControlCmd(7, 2, 0, packageName, null, null),
                            null, null
                        )
                    ), UninstallAppListener(func)
                )
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
                ToastUtil.deviceDisconnectedTip()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    //安装App
    fun installApp(item: PlayList, func: (ControlCallbackBean<String>) -> Unit) {
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            ToastUtil.deviceDisconnectedTip()
            return
        }
        // The single item is wrapped in a new list for CustomPlay(3, 0, null, list, 0), sent
        // inside VcontrolCmd 30200.
        val list: MutableList<PlayList> = ArrayList()
        try {
            list.add(item)
            // The send outcome goes to InstallAppListener. Progress is not reported here;
            // registerAppCallBack installs AppCallBackListener for InstallProgress values.
            GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(
                GsonUtils.toJson(
                    VcontrolCmd(
                        30200,
                        "2",
                        null,
                        null,
                        CustomPlay(3, 0, null, list, 0),
                        null,
                        null,
                        null
                    )
                ), InstallAppListener(func)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    //安装App进度回调
    fun registerAppCallBack(func: (ControlCallbackBean<InstallProgress>) -> Unit) {
        // There is no connection check: the listener goes to the proxy at once, through the same
        // setter sendNormalMsg uses.
        GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(AppCallBackListener(func))

    }

    /**
     * 启动播放器
     * @param value GmIntentBean 的 json 字符串
     */
    fun playVideo(value: String?, func: (ControlCallbackBean<String>) -> Unit) {
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            ToastUtil.deviceDisconnectedTip()
            return
        }
        // Parsing happens inside the try. A malformed or null value produces -100.
        try {
            val bean: VideoDetailBean.DataBean.SourceBean.GmIntentBean =
                Gson().fromJson(value, VideoDetailBean.DataBean.SourceBean.GmIntentBean::class.java)
            // Builds VcontrolCmd 30000 carrying this app's version and package name, plus a
            // ThirdPlay built from the parsed bean and the source page, insight and location saved
            // in SaveData. ThirdPlay's first field falls back to -1 when the bean has no gm_is.
            val source = VcontrolCmd(
                30000,
                "2",
                null,
                DeviceUtils.getAppVersion(AppContext.mApplication),
                AppContext.mApplication.packageName,//源app包名
                ThirdPlay(
                    bean.gm_is?.type ?: -1,
                    "","","",0,
                    SaveData.getInstance().mSoucePage,
                    SaveData.getInstance().mSouceInsight,
                    SaveData.getInstance().mSourceInsightLocation,
                    bean.n,bean.o,bean.u,bean.p,
                    bean.gm_is?.i,bean.gm_is?.m
                ),
                null,
                null,
                null,
                null
            )
            // Serialized with a fresh Gson here, while openApp and installApp use
            // GsonUtils.toJson.
            val jsonCmd = Gson().toJson(source)
            GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(jsonCmd)
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 开机
     */
    fun bootDevice(
        mac: String?,
        controlCallback: ControlCallback?,
        activity: Activity?
    ) {
        LogUtils.e("蓝牙开机", "mac地址是否空 = " + mac.isNullOrEmpty())
        // A null or empty mac starts nothing and controlCallback is not called. bleOpenDevice
        // reports false for the same input.
        if (!mac.isNullOrEmpty()) {
            // ConnectTvNet is built on the given activity, and BootDeviceStateListener relays the
            // boot result to controlCallback.
            ConnectTvNet(activity).apply {
                startOpenTv(mac,BootDeviceStateListener(controlCallback))
            }
        }
    }

    /**
     * 蓝牙开机
     */
    fun bleOpenDevice(mac: String?, onResult: ((Boolean) -> Unit)? = null) {
        if (!mac.isNullOrEmpty()) {
            LogUtils.v("蓝牙组网","initServices")
            //初始化服务
            BleManager.startServiceForNet()
            // BleManager.startServiceForNet runs before BleHelper.openTvNet. openTvNet's Boolean
            // is passed straight to onResult when one is given.
            BleHelper.openTvNet(mac) { onResult?.invoke(it) }
        } else {
            onResult?.invoke(false)
        }
    }

    /**
     * 自动对焦
     */
    fun autoFocus(func: (ControlCallbackBean<String>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // openAutoFocus gets a null listener, so only whether the send throws decides the
                // reported result.
                GMDeviceProxyFactory.createDeviceProxy().openAutoFocus(null)
                func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * Maps a SendCmdDealBean to the common helpers: state 1 counts as success, and any other
     * state, 0 and 2 included, as failure. In sendAuthCmdListener, by contrast, state 2 is the
     * success case.
     */
    private fun cmdDealSuccess(sendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean, controlCallback: ControlCallback?) {
        LogUtils.w("connectDevice", " SendCmdDealListener 回调成功给上层 sendCmdDealBean: $sendCmdDealBean")
        if (1 == sendCmdDealBean.state) {
            CommonUtils.callBackCommonSuccess(controlCallback)
            LogUtils.w("connectDevice", " SendCmdDealListener 回调成功给上层")
        } else {
            CommonUtils.callBackCommonFail(controlCallback)
            LogUtils.w("connectDevice", " SendCmdDealListener 回调失败给上层")
        }
    }

    /**
     * 开启音频模式
     */
    fun openMusicMode(func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // The device's reply bean reaches func through MusicModeListener.
                GMDeviceProxyFactory.createDeviceProxy().openMusicMode(MusicModeListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 修改设备别名
     */
    fun setDeviceName(
        deviceName: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // The new name travels in a map under "name", and ToolManagerSetDeviceNameListener
                // delivers the reply.
                val jsonObject = HashMap<String, Any>()
                jsonObject["name"] = deviceName
                GMDeviceProxyFactory.createDeviceProxy()
                    .setDeviceName(jsonObject, ToolManagerSetDeviceNameListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }
    /**
     * 设置音量
     */
    fun setVolume(
        volume: Int,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        // Here the connection check runs before the try, so an exception from it reaches the
        // caller.
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            return
        }
        val jsonObject = HashMap<String, Any>()
        // Sent as a string with no clamping: volume 35 becomes "35".
        jsonObject["volume"] = volume.toString()//0-max
        try {
            GMDeviceProxyFactory.createDeviceProxy().setVolume(
                jsonObject,
                ToolManagerSetVolumeListener(func)
            )
        } catch (e: Exception) {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
            e.printStackTrace()
        }
    }

    /**
     * 获取设备功能
     * @param func ControlCallbackBean<DeviceFeatureBean?>
     */
    fun getDeviceFeature(func: (ControlCallbackBean<DeviceFeatureBean?>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice){
                LogUtils.dTag("connect", "STEP.>>>.PACKET.50022.1 <・)))><< getDeviceFeature")
                // The feature bean comes back through DeviceFeatureListener.
                GMDeviceProxyFactory.createDeviceProxy().getDeviceFeature(DeviceFeatureListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.dTag("connect",
                   "STEP.>>>.SYNC FEATURE ... ... ERR :" + e.localizedMessage)
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * Replies use CmdCallbackBean with raw codes: the key and -1 when disconnected, an empty key
     * and -100 on an exception.
     */
    fun getFeatureDefault(key: String, func: (CmdCallbackBean<DeviceStateBean?>) -> Unit) {
        // The listener is created before the connection check, so even a disconnected call
        // replaces the one an earlier call is still waiting on.
        mReceivedFeatureDefaultListener = FeatureDefaultListener(func)
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val param = HashMap<String, Any>()
                param["key"] = key
                GMDeviceProxyFactory.createDeviceProxy().getDeviceFeatureDefault(param, mReceivedFeatureDefaultListener)
            } else {
                func.invoke(CmdCallbackBean(key, -1, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XGIMILOG.E("error getFeatureDefault:" + e.localizedMessage)
            func.invoke(CmdCallbackBean("", -100, null))
        }
    }

    fun switchLight(
        type: String,
        value: String?,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // A null value is sent as "", so the map always holds both keys. selectMode,
                // setColorTemperature and setBrightness build the same type/value map for 50041
                // but call different proxy methods.
                val param = HashMap<String, Any>()
                param["type"] = type
                param["value"] = value ?: ""
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(50041, param, SwitchLightListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * Declared to throw: there is no connection check and no try, so any proxy exception reaches
     * the caller.
     */
    @Throws(Exception::class)
    fun test70006(func: (ControlCallbackBean<String>) -> Unit) {
        GMDeviceProxyFactory.createDeviceProxy().send70006Test(Test70006Listener())
    }

    @Throws(Exception::class)
    fun test70005(func: (ControlCallbackBean<String>) -> Unit) {
        // Fixed values go under pkg, key and value. The request goes out with no connection check,
        // and exceptions propagate as declared.
        val param = HashMap<String, Any>()
        param["pkg"] = "com.pelraren.test"
        param["key"] = "test"
        param["value"] = "test"
        GMDeviceProxyFactory.createDeviceProxy().send70005Test(param, Test70005Listener())
    }

    /**
     * 选择模式
     */
    fun selectMode(type: String, value: String?, func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val param = HashMap<String, Any>()
                param["type"] = type
                param["value"] = value ?: ""
                // Same type/value map and command number as switchLight, sent through the proxy's
                // selectMode; SelectModeListener reports back.
                GMDeviceProxyFactory.createDeviceProxy().selectMode(50041, param, SelectModeListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 设置色温
     */
    fun setColorTemperature(
        type: String,
        value: String?,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val param = HashMap<String, Any>()
                param["type"] = type
                param["value"] = value ?: ""
                // Same type/value map and 50041, sent through sendColorTemperature with its own
                // listener.
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendColorTemperature(50041, param, ToolManagerSetColorTemperatureListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 亮度
     */
    fun setBrightness(
        type: String,
        value: String?,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val param = HashMap<String, Any>()
                param["type"] = type
                param["value"] = value ?: ""
                // Same type/value map and 50041, sent through sendBrightness; this is separate
                // from the four-action sendBrightness method below.
                GMDeviceProxyFactory.createDeviceProxy().sendBrightness(50041, param,
                        ToolManagerSetBrightnessListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * Same scheme as getFeatureDefault but with its own field, so a light-status query does not
     * replace a pending feature-default listener. value goes to the device under "type".
     */
    fun getLightStatus(value: String, func: (CmdCallbackBean<DeviceStateBean?>) -> Unit) {
        mCp02StatusListener = LightStatusListener(func)
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val param = HashMap<String, Any>()
                param["type"] = value
                GMDeviceProxyFactory.createDeviceProxy().getLightStatus(param, mCp02StatusListener)
            } else {
                // The disconnected reply echoes value as its key; the exception reply below uses
                // an empty key.
                func.invoke(CmdCallbackBean(value, -1, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.eTag("error getFeatureDefault:" + e.localizedMessage)
            func.invoke(CmdCallbackBean("", -100, null))
        }
    }

    fun sendUserLogin(key: String, func: (ControlCallbackBean<String>) -> Unit) {
        try {
            LogUtils.dTag("ToolManager", "sendUserLogin   111")
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val param = HashMap<String, Any>()
                param["key"] = key
                // key is sent under "key", and ToolManagerSendUserLoginListener reports the
                // result.
                GMDeviceProxyFactory.createDeviceProxy().sendUserLogin(param, ToolManagerSendUserLoginListener(func))
            } else {
                LogUtils.dTag("ToolManager", "sendUserLogin   设备断连 return")
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.dTag("ToolManager", "sendUserLogin   " + e.localizedMessage)
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    fun getDeviceStatus(func: (ControlCallbackBean<String>) -> Unit) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // The status comes back through DeviceStatusListener wrapping func.
                GMDeviceProxyFactory.createDeviceProxy()
                    .getDeviceStatus(DeviceStatusListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * VIP信息
     */
    fun getVipInfo(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Commands without parameters use sendCommonCmd with only a command number, here
                // 50042; the reply reaches func through VipInfoListener.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50042, VipInfoListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 静音
     */
    fun sendMute(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Parameterless command 50012; ToolManagerSendMuteListener reports back.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50012, ToolManagerSendMuteListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 退出音频模式
     */
    fun exitMusicMode(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Parameterless command 50013; ExitMusicModeListener reports back.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50013, ExitMusicModeListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 音效模式
     */
    fun sendSoundEffect(
        mode: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                jsonObject["mode"] = mode
                // mode goes under "mode" with command 50014.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50014, jsonObject, ToolManagerSendSoundEffectListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 关闭开关
     */
    fun sendTurnOff(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50015, ToolManagerSendTurnOffListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 打开开关
     */
    fun sendTurnOn(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50015, ToolManagerSendTurnOnListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 亮度模式
     */
    fun sendBrightnessMode(
        mode: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                jsonObject["mode"] = mode
                // Same "mode" key, with command 50016.
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(50016, jsonObject, SendBrightnessModeListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 亮度发送
     */
    fun sendBrightness(
        action: String,
        value: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                jsonObject["mode"] = value
                // action picks the command number, and value travels under "mode". Example:
                // "pictureColorGreen" with "60" sends 50019 with {mode=60}.
                val type = when (action) {
                    "pictureLight" -> {
                        50017
                    }
                    "pictureColorRed" -> {
                        50018
                    }
                    "pictureColorGreen" -> {
                        50019
                    }
                    "pictureColorBlue" -> {
                        50020
                    }
                    else -> {
                        -1
                    }
                }
                // An action outside the four names returns here before anything is sent.
                if (type == -1) return
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(type, jsonObject, SendBrightnessListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     *休眠
     */
    fun sendOpenSleepMode(
        controlCallback: ControlCallback?
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Uses the ControlCallback form instead of func, matching the disconnect and
                // failure helpers below.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50021, ToolManagerSendOpenSleepModeListener(controlCallback))
            } else {
                CommonUtils.callBackCommonDeviceDisconnect(controlCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.callBackCommonFail(controlCallback)
        }
    }

    /**
     *自定义画质模式
     */
    fun sendImageMode(
        mode: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                jsonObject["mode"] = mode
                // mode goes under "mode" with command 50025.
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(50025, jsonObject, SendImageModeListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 3d模式设置
     */
    fun send3DMode(
        mode: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                jsonObject["mode"] = mode
                // mode goes under "mode" with command 50026.
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(50026, jsonObject, Send3DModeListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 开机自动校正
     */
    fun sendAutoKstSystemDevice(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Parameterless command 50028; SendAutoKstSystemDeviceListener reports back.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50028, SendAutoKstSystemDeviceListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 重启
     */
    fun sendReboot(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Parameterless command 50029; ToolManagerSendRebootListener reports back.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50029, ToolManagerSendRebootListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     *打开系统升级界面
     */
    fun sendOpenUpdateUI(
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Parameterless command 50030; ToolManagerSendOpenUpdateUIListener reports back.
                GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50030, ToolManagerSendOpenUpdateUIListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 打开或关闭缩放界面
     */
    fun sendOpenZoomUI(
        value: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                // Both this and sendOpenZoomValue use 50031 and differ only in the map key: "open"
                // here, "zoom" there.
                jsonObject["open"] = value
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(50031, jsonObject, ToolManagerSendOpenZoomUIListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 保存缩放值
     */
    fun sendOpenZoomValue(
        value: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                jsonObject["zoom"] = value
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(50031, jsonObject, ToolManagerSendOpenZoomValueListener(func))
            } else {
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 播放历史视频
     */
    fun sendPlayHistoryVideo(
        value: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                // value is sent under "video" with command 50035.
                jsonObject["video"] = value
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendCommonParamCmd(
                            50035,
                    jsonObject,
                    ToolManagerSendPlayHistoryVideoListener(func)
                )
            } else {
                // Here a disconnected device reports -1.
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * 打开App
     */
    fun sendOpenAppCmd(
        type: String,
        intent: String,
        func: (ControlCallbackBean<ReplySendCmdDealPacket.SendCmdDealBean?>) -> Unit
    ) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val jsonObject = HashMap<String, Any>()
                jsonObject["type"] = type
                jsonObject["url"] = intent
                // type and intent go under "type" and "url" with 70002, through the dedicated
                // sendOpenAppCmd proxy method.
                GMDeviceProxyFactory.createDeviceProxy()
                    .sendOpenAppCmd(70002, jsonObject   , ToolManagerSendOpenAppCmdListener(func))
            } else {
                // Here a disconnected device reports -1, and no stack trace is printed on an
                // exception.
                func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
            }
        } catch (e: Exception) {
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        }
    }

    /**
     * Stores the mirroring QR code from a JSON feature reply only once. If LeBoMirrorProxy already
     * holds a non-empty code, the new data is ignored.
     */
    internal fun handleLeboUrl(jsonObject: JSONObject?) {
        val existQrcode = LeBoMirrorProxy.getInstance().leboQrcode
        if (!TextUtils.isEmpty(existQrcode)) {
            XGIMILOG.D("get feature info existQrcode is:$existQrcode")
            return
        }

        try {
            // Walks deviceFunctionsInfo, then detail, then leboUrl, accepting each level only with
            // the expected type. Example: {"deviceFunctionsInfo":{"detail":{"leboUrl":"abc"}}}
            // stores "abc", while a number in leboUrl stores nothing.
            val leboFunctionInfo = jsonObject?.get("deviceFunctionsInfo")
            if (leboFunctionInfo is JSONObject) {
                val leboDetailObj = leboFunctionInfo.get("detail")
                if (leboDetailObj is JSONObject) {
                    val leboUrlObj = leboDetailObj.get("leboUrl")
                    if (leboUrlObj is String) {
                        XGIMILOG.D("lebo url from tv:$leboUrlObj")
                        LeBoMirrorProxy.getInstance().leboQrcode = leboUrlObj
                    }
                }
            }
        } catch (e: Throwable) {
            // JSONObject.get throws when a key is missing, so an absent level ends up here and is
            // only logged.
            XGIMILOG.E("handleLeboUrl:$e")
        }
    }

    /**
     * Same once-only rule for a DeviceInfo reply. A null deviceInfo or an empty leboUrl leaves the
     * stored code unchanged.
     */
    internal fun handleLeboUrl(deviceInfo: DeviceInfo?) {
        val existQrcode = LeBoMirrorProxy.getInstance().leboQrcode
        if (!TextUtils.isEmpty(existQrcode)) {
            XGIMILOG.D("get device info existQrcode is:$existQrcode")
            return
        }

        try {
            // if is info from tv device
            val leboUrl = deviceInfo?.leboUrl
            XGIMILOG.D("lebo url from tv:$leboUrl")
            if (!TextUtils.isEmpty(leboUrl)) LeBoMirrorProxy.getInstance().leboQrcode = leboUrl
        } catch (e: Throwable) {
            XGIMILOG.E("handleLeboUrl:$e")
        }
    }

    fun openMirror(pelrarenMirrorView: PelrarenMirrorView, mirrorConfig: MirrorConfig, func: (ControlCallbackBean<String>) -> Unit
    ) {
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            // The disconnected result carries "" as data rather than null.
            func.invoke(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, ""))
            return
        }
        // sMirrorPath is set to 0 on every open through this method, overwriting any value another
        // entry point left.
        MirrorManager.sMirrorPath = 0
        MirrorManager.getInstance().openMirror(pelrarenMirrorView, mirrorConfig, MirrorCallbackListener(func))
    }

    fun closeMirror() {
        // postValue allows this to run off the main thread. The UI state drops to 0 before the
        // mirror itself is closed.
        App.getGlobalInstance().mViewData.mirrorUIState.postValue(0)
        LogUtils.dTag("投屏断连", "closeMirror")
        MirrorManager.getInstance().closeMirror()
    }

    /**
     * Forwarded to MirrorManager with no connection check, as releaseMirrorSource is.
     */
    fun mirrorOnResume() {
        MirrorManager.getInstance().mirrorOnResume()
    }

    fun releaseMirrorSource() {
        MirrorManager.getInstance().releaseMirrorSource()
    }

    /**
     * func can be called more than once: once with null data when setup returns, and again from
     * MirrorManager's callback with a MirrorResult whenever that fires.
     */
    fun initMirror(activityProxy: LaYuMirrorProxy.MainActivityProxy, func: (ControlCallbackBean<MirrorResult?>) -> Unit) {
        // preInitMirror runs with the application context before initMirror, and initOther runs
        // after it.
        preInitMirror(AppContext.mApplication)
        MirrorManager.getInstance().initMirror(activityProxy) { o ->
            // 蓝牙投屏结果：[蓝牙名称, 蓝牙MAC]
            val result = MirrorResult()
            // A result that is not an array still yields a MirrorResult, with only cableMirror
            // set.
            if (o is Array<*>) {
                val arr = o as Array<String>
                // Example: ["Speaker", "AA"] sets both the name and the mac. A one-element array
                // sets only the name, and so does a three-element one, since the mac is read only
                // when the size is exactly 2.
                if (arr.isNotEmpty()) result.bluetoothName = arr[0]
                if (arr.size == 2) result.bluetoothMac = arr[1]
            }
            // cableMirror is set to true on every result from this callback.
            result.cableMirror = true
            func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, result))
        }
        initOther(AppContext.mApplication)
        func.invoke(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
    }

    private fun preInitMirror(applicationContext: Context) {
        MirrorManager.getInstance().preInitMirror(applicationContext)
    }

    fun checkConnection(): Boolean {
        // Queries DeviceProxy.getInstance() directly instead of GMDeviceProxyFactory, and shows
        // the disconnect toast before returning false.
        if (!DeviceProxy.getInstance().isConnectedToDevice) {
            ToastUtil.deviceDisconnectedTip()
            return false
        }
        return true
    }

    fun encryptParam(params: String, controlCallback: ControlCallback?) {
    }

    fun decryptData(params: JSONObject, controlCallback: ControlCallback?) {
    }

    fun playLocalMedia(fileUri: String?, controlCallback: ControlCallback?, type: Int, activity: Context?) {
    }
}
