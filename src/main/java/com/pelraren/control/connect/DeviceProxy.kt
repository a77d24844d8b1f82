/*
 * Most methods here turn a request into either a key code or a VcontrolCmd serialized to JSON with
 * Gson, and hand it to the shared ConnectManagerV2, which does the actual sending and reply
 * handling. Methods that expect an answer first register a listener on the manager and only then
 * send, so a fast reply already finds its listener. Queries such as hasVControl and
 * isConnectedToDevice read the manager's state directly. The object itself keeps little state: the
 * saved device app list, the art-mode listener and a network-change flag. Everything else
 * (sockets, the connected device, listeners) lives in the manager.
 */
package com.pelraren.control.connect

import com.google.gson.Gson
import com.pelraren.control.base.IGMDeviceProxy
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.key.GMKeyCommand
import com.pelraren.control.bean.reply.PacketFactory
import com.pelraren.control.bean.vcontrol.AuthCode
import com.pelraren.control.bean.vcontrol.CommonCmd
import com.pelraren.control.bean.vcontrol.CurtainAlignment
import com.pelraren.control.bean.vcontrol.CustomPlay
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.bean.vcontrol.WallAlignment
import com.pelraren.control.bean.vcontrol.WifiInfoSmartConnectBean
import com.pelraren.control.callback.AGMReceivedDeviceInfoListener
import com.pelraren.control.callback.IGMDeviceConnectedListener
import com.pelraren.control.callback.IGMDeviceFoundListener
import com.pelraren.control.callback.IGMReceivedScreenShotResultListener
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.callback.OnThreeDSettingSateListener
import com.pelraren.control.callback.ReceivedDeviceFeatureListListener
import com.pelraren.control.callback.ReceivedDeviceStateListener
import com.pelraren.control.callback.ReceivedFeatureDefaultListener
import com.pelraren.control.callback.ReceivedLoginListener
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.database.bean.device.GMDevice

class DeviceProxy private constructor() : IGMDeviceProxy {

    /**
     * A getter, so ConnectManagerV2.instance is read again on every access rather than being
     * captured once when this object is created.
     */
    private val cm: ConnectManagerV2 get() = ConnectManagerV2.instance
    /**
     * One Gson with default settings serves every message, so the null parts of a VcontrolCmd are
     * left out of the JSON.
     */
    private val gson = Gson()
    /**
     * Replaced only through saveDeviceApp. While its appList is null or empty, both
     * deviceContainsApp overloads answer false.
     */
    override var deviceApp: DeviceApp = DeviceApp()
        private set

    /**
     * Shared path for plain JSON commands: the action and optional arguments go into the
     * eight-argument VcontrolCmd with msgid "2" and all other parts null. For example,
     * sendTouchMousePosition(10f, 20f) sends action 50054 with commonCmd {"x":10.0,"y":20.0}.
     */
    private fun send(action: Int, commonCmd: Any? = null) {
        cm.sendNormalCommand(gson.toJson(VcontrolCmd(action, "2", null, null, null, null, null, commonCmd)))
    }

    /**
     * Key presses go through sendKeyCommand, a separate manager call from the JSON commands sent
     * by send.
     */
    private fun key(code: Int) = cm.sendKeyCommand(GMKeyCommand(code))

    /**
     * Falls back to a new, empty GMDevice when the manager holds none, so callers never get null.
     * hasWirelessScreen is the null check for the same state.
     */
    override val connectedDevice: GMDevice get() = cm.connectedDevice ?: GMDevice()
    override val isConnectedToDevice: Boolean get() = cm.isConnectedToDevice()
    override fun setHearBeanReplyListener(hearBeanReplyListener: MsgCallBack.HearBeanReplyListener) = cm.setHearBeanReplyListener(hearBeanReplyListener)
    override fun setDevicePlayInfoListener(listener: MsgCallBack.IGMDvicePlayInfoListener) = cm.setOnDevicePlayInfoListener(listener)
    override fun setFileTranserListener(mInstallAppListener: MsgCallBack.IFileTranserListener?) = cm.setFileTransferListener(mInstallAppListener)
    /**
     * The argument is ignored; every call simply disconnects the manager.
     */
    override fun disconnectDevice(any: Any) = cm.disconnect()
    override fun smartConnectTvSuccess() = send(50052)
    override fun wifiWakeTV(isWifiApOpen: Boolean, mac: String) = cm.sendMacToTvToWakeTv(isWifiApOpen, mac)

    /**
     * A null isWifiApOpen counts as false. The flag and listener are set before the search starts
     * so results found early still reach the listener. The one- and two-argument overloads pass a
     * timeOut of 0.
     */
    override fun searchDevice(listener: IGMDeviceFoundListener, timeOut: Int?, isWifiApOpen: Boolean?) {
        cm.mIsWifiApOpen = isWifiApOpen == true
        cm.setOnDeviceFoundListener(listener)
        cm.startSearchDevice(timeOut)
    }

    override fun stopSearchDevice() = cm.stopSearchDevice()

    /**
     * Registers the reply listener and then starts the handshake with connectAuth;
     * connectDeviceWithoutAuth makes the same call and differs only in the listener it registers.
     */
    override fun connectDeviceWithAuth(authCode: AuthCode, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setOnSendCmdDealListener(sendCmdDealListener)
        cm.connectAuth(authCode)
    }

    override fun connectDeviceWithoutAuth(authCode: AuthCode, listener: IGMDeviceConnectedListener) {
        cm.setOnDeviceConnectListener(listener)
        cm.connectAuth(authCode)
    }

    override fun removeAuthHandler() = cm.removeAuthHandler()
    /**
     * The completion callback is handed to the manager unchanged; setUseTcp uses the same call
     * with an empty callback.
     */
    override fun connectDevice(isTcp: Boolean, ip: String, port: Int, complection: () -> Unit) = cm.connectDevice(isTcp, ip, port, complection)
    override fun closeAllSocket() = cm.closeAllSocket()

    /**
     * Shares action 50054 with sendAirMousePostion, which adds "air": true to tell the two kinds
     * of movement apart.
     */
    override fun sendTouchMousePosition(tempX: Float, tempY: Float) = send(50054, mapOf("x" to tempX, "y" to tempY))
    override fun sendTouchMouseClick() = send(50055)
    override fun sendShowOffTvMenuKey() = key(GMKeyCommand.GMKeyOffTV)
    override fun sendShowOffTvNowMenuKey() = key(GMKeyCommand.GMKeyOffTVNow)
    override fun sendLeftUpKey() = key(GMKeyCommand.GMKeyLeftup)
    override fun sendLeftDownKey() = key(GMKeyCommand.GMKeyLeftDown)
    override fun sendUserText(text: String) = send(50009, mapOf("text" to text))
    override fun sendF1Key() = key(GMKeyCommand.GMKeyF1)
    override fun sendHomeUpKey() = key(GMKeyCommand.GMKeyHomeUp)
    override fun sendHomeDownKey() = key(GMKeyCommand.GMKeyHomeDown)
    override fun sendMenuKey() = key(GMKeyCommand.GMKeyEventMenu)
    override fun sendShortCutMenuKey() = key(GMKeyCommand.GMKeyShortCutMenu)
    /**
     * Unlike the other JSON commands, the heartbeat goes through sendCommonCmd, with an empty
     * string and true as extra arguments, rather than through sendNormalCommand.
     */
    override fun sendHeartBean() {
        cm.sendCommonCmd(gson.toJson(VcontrolCmd(PacketFactory.ACTION_HEART_BEAT, "2", null, null, null, null, null, null)), "", true)
    }
    override fun sendUpUpKey() = key(GMKeyCommand.GMKeyupUp)
    override fun sendUpDownKey() = key(GMKeyCommand.GMKeyupdonw)
    override fun sendDownUpKey() = key(GMKeyCommand.GMKeyDownup)
    override fun sendDownDownKey() = key(GMKeyCommand.GMKeyDowndonw)
    override fun sendOKUpKey() = key(GMKeyCommand.GMKeyOkUp)
    override fun sendOKDownKey() = key(GMKeyCommand.GMKeyOkDown)
    override fun sendBackKey() = key(GMKeyCommand.GMKeyEventBack)
    override fun sendAirMousePostion(x: Float, y: Float) = send(50054, mapOf("x" to x, "y" to y, "air" to true))
    override fun sendRightUpKey() = key(GMKeyCommand.GMKeyrightup)
    override fun sendRightDownKey() = key(GMKeyCommand.GMKeyrightdonw)
    override fun sendCleanCache() = send(50039)
    override fun sendFocusLeftUp() = key(GMKeyCommand.GMKeyEventFocusLeft_up)
    override fun sendFocusLeftDown() = key(GMKeyCommand.GMKeyEventFocusLeft_down)
    override fun sendFocusRightUp() = key(GMKeyCommand.GMKeyEventFocusRight_up)
    override fun sendFocusRightDown() = key(GMKeyCommand.GMKeyEventFocusRight_down)

    /**
     * The listener is set before the request is sent; getDeviceInfo and getDeviceStatus below
     * follow the same order.
     */
    override fun sendScreenShot(listener: IGMReceivedScreenShotResultListener) {
        cm.setOnReceivedScreenShotResultListener(listener)
        send(PacketFactory.ACTION_SCREENSHOT)
    }

    override fun getDeviceInfo(listener: AGMReceivedDeviceInfoListener) {
        cm.setOnAGMReceiveDeviceInfoListener(listener)
        send(PacketFactory.ACTION_DEVICE_INFO)
    }

    override fun getDeviceStatus(deviceStateListener: ReceivedDeviceStateListener) {
        cm.setDeviceStateListener(deviceStateListener)
        send(50023)
    }

    override fun sendIncreaseVolumeKey() = key(GMKeyCommand.GMKeyEventVolumeUp)
    override fun sendReduceVolumeKey() = key(GMKeyCommand.GMKeyEventVolumeDown)
    override fun sendPowerOption(option: Int) = send(50011, mapOf("option" to option))
    override fun send3DModeOption(option: Int) = send(PacketFactory.ACTION_THREE_D, mapOf("option" to option))

    /**
     * This method and send3DModeOptionWithListener register their listener through the same
     * setter, setOnThreeDSettingSateListener.
     */
    override fun sendImageModeWithListener(value: Int, onThreeDSettingSateListener: OnThreeDSettingSateListener) {
        cm.setOnThreeDSettingSateListener(onThreeDSettingSateListener)
        sendImageMode(value)
    }

    override fun sendImageMode(value: Int) = send(PacketFactory.ACTION_PICTURE_MODE, mapOf("value" to value))
    override fun sendSmoothFocus(value: Int) = send(50033, mapOf("value" to value))

    override fun send3DModeOptionWithListener(option: Int, onThreeDSettingSateListener: OnThreeDSettingSateListener) {
        cm.setOnThreeDSettingSateListener(onThreeDSettingSateListener)
        send3DModeOption(option)
    }

    override fun hasVControl(): Boolean = cm.mHasVControl
    /**
     * True whenever the manager holds a device object, which is not the same check as
     * isConnectedToDevice.
     */
    override fun hasWirelessScreen(): Boolean = cm.connectedDevice != null

    /**
     * Thin wrappers over sendCommonCmd with fixed actions: 50043 here and 50034 for auto focus.
     * openAutoFocus accepts a null listener.
     */
    override fun openMusicMode(sendCmdDealListener: MsgCallBack.SendCmdDealListener) = sendCommonCmd(50043, sendCmdDealListener)
    override fun openAutoFocus(sendCmdDealListener: MsgCallBack.SendCmdDealListener?) = sendCommonCmd(50034, sendCmdDealListener)
    override fun sendPowerOffDelay(time: String) = send(50044, mapOf("time" to time))
    /**
     * The message is sent exactly as given, with no VcontrolCmd wrapping; callers must pass
     * complete JSON.
     */
    override fun sendNormalMsg(msg: String) = cm.sendNormalCommand(msg)

    override fun sendNormalMsg(msg: String, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setOnSendCmdDealListener(sendCmdDealListener)
        cm.sendNormalCommand(msg)
    }

    /**
     * The caller's map becomes commonCmd as it is, and the reply goes to the login listener.
     */
    override fun sendUserLogin(commonCmd: HashMap<String, Any>, loginListener: ReceivedLoginListener) {
        cm.setLoginListener(loginListener)
        send(50027, commonCmd)
    }

    /**
     * The two 70005/70006 requests each have their own listener setter, even though both take a
     * device-state listener.
     */
    override fun send70006Test(deviceStateListener: ReceivedDeviceStateListener) {
        cm.set70006Listener(deviceStateListener)
        send(70006)
    }

    override fun send70005Test(commonCmdValue: HashMap<String, Any>, deviceStateListener: ReceivedDeviceStateListener) {
        cm.set70005Listener(deviceStateListener)
        send(70005, commonCmdValue)
    }

    override fun keystoneCorrection(sendCmdDealListener: MsgCallBack.SendCmdDealListener) = sendCommonCmd(50028, sendCmdDealListener)

    /**
     * This and openUpdateDeviceUi send the same ACTION_OPEN_TV_UI. The "ui" argument picks the
     * screen: "keystone" here, "update" there.
     */
    override fun openTrapezoidalCorrectionUi(listener: MsgCallBack.OpenTvTrapezoidalCorrectionUiListener) {
        cm.setOpenTvUTrapezoidalCorrectionUiListener(listener)
        send(PacketFactory.ACTION_OPEN_TV_UI, mapOf("ui" to "keystone"))
    }

    override fun openUpdateDeviceUi(openTvUpdateUiListener: MsgCallBack.OpenTvUpdateUiListener) {
        cm.setOpenTvUpdateUiListener(openTvUpdateUiListener)
        send(PacketFactory.ACTION_OPEN_TV_UI, mapOf("ui" to "update"))
    }

    /**
     * Matches when either the package or the display name is equal. For example, a saved app
     * ("a.b", "Foo") matches the call ("x.y", "Foo"). A null appList gives false.
     */
    override fun deviceContainsApp(packageName: String, appName: String): Boolean =
        deviceApp.appList?.any { it.packageName == packageName || it.appName == appName } == true

    override fun deviceContainsApp(packageName: String): Boolean = deviceApp.appList?.any { it.packageName == packageName } == true

    /**
     * Replaces the whole saved object; earlier app lists are not merged.
     */
    override fun saveDeviceApp(data: DeviceApp) {
        deviceApp = data
    }

    override fun getDeviceFileTransferRecord(mFileRecordListener: MsgCallBack.IGMFileRecordListener?) {
        cm.setOnRecvFileRecordListener(mFileRecordListener)
        send(PacketFactory.ACTION_FILE_RECORD)
    }


    override fun getDeviceAppList(listener: MsgCallBack.IOnGetDeviceAppListener) {
        cm.setOnGetAppListListener(listener)
        send(PacketFactory.ACTION_APP_LIST)
    }

    /**
     * Wraps a single PlayList into a CustomPlay of the given type and sends it as action 30200.
     * The send* methods below pick the type: 3 for an apk, 22 for music, 23 for an image, 20 for
     * video, or the caller's type for sendFile.
     */
    private fun play(mediatype: Int, item: PlayList) =
        cm.sendNormalCommand(gson.toJson(VcontrolCmd(30200, "2", null, null, CustomPlay(mediatype, 0, null, listOf(item), 0), null, null, null)))

    /**
     * These six-argument PlayList calls use the primary constructor, with issearch left false. For
     * an apk, fName is ".apk", pkgName is the package, playUrl is the address and title is the
     * name.
     */
    override fun sendApk(url: String, name: String, packageName: String) = play(3, PlayList(".apk", packageName, null, url, name, null))
    /**
     * The artist travels in play_id, the sixth PlayList field.
     */
    override fun sendMusic(url: String, artist: String, title: String) = play(22, PlayList(null, null, null, url, title, artist))
    override fun sendFile(url: String, name: String, type: Int) = play(type, PlayList(null, null, null, url, name, null))
    override fun sendImage(url: String) = play(23, PlayList(null, null, null, url, null, null))
    override fun sendVideo(url: String) = play(20, PlayList(null, null, null, url, null, null))

    /**
     * Built with apply because no VcontrolCmd constructor takes a wallAlignment; the curtain and
     * Wi-Fi commands below do the same.
     */
    override fun startWallAlignment(type: Int, msg: String, wallAlignmentListener: MsgCallBack.WallAlignmentListener) {
        cm.setWallAlignmentListener(wallAlignmentListener)
        cm.sendNormalCommand(gson.toJson(VcontrolCmd().apply {
            action = PacketFactory.ACTION_WALL_ALIGN; msgid = "2"; wallAlignment = WallAlignment(type, msg)
        }))
    }

    override fun startCurtainAlignment(type: Int, msg: String, curtainAlignmentListener: MsgCallBack.CurtainAlignmentListener?) {
        cm.setCurtainAlignmentListener(curtainAlignmentListener)
        cm.sendNormalCommand(gson.toJson(VcontrolCmd().apply {
            action = PacketFactory.ACTION_CURTAIN_ALIGN; msgid = "2"; curtainAlignment = CurtainAlignment(type, msg)
        }))
    }

    /**
     * The pairing code goes through the manager's sendRequestMatchCmd instead of a JSON message
     * built here.
     */
    override fun sendAuthCode(authCode: AuthCode, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setOnSendCmdDealListener(sendCmdDealListener)
        cm.sendRequestMatchCmd(authCode)
    }

    /**
     * Registers the listener, which may be null, and then sends the action with no arguments.
     */
    override fun sendCommonCmd(action: Int, sendCmdDealListener: MsgCallBack.SendCmdDealListener?) {
        cm.setOnSendCmdDealListener(sendCmdDealListener)
        send(action)
    }

    /**
     * Brightness, colour temperature, light status and mode selection each register through their
     * own manager setter, while sendCommonParamCmd uses the general reply listener.
     */
    override fun sendBrightness(action: Int, commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setBrightnessDealListener(sendCmdDealListener)
        send(action, commonCmd)
    }

    override fun sendColorTemperature(action: Int, commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setColorTemperatureListener(sendCmdDealListener)
        send(action, commonCmd)
    }

    /**
     * Fixed-action wrappers over sendCommonParamCmd: 50008 for HDMI, 50007 for volume, 50045 for
     * projection mode and 50031 for zoom.
     */
    override fun switchHDMI(commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) =
        sendCommonParamCmd(50008, commonCmd, sendCmdDealListener)

    override fun setVolume(commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) =
        sendCommonParamCmd(50007, commonCmd, sendCmdDealListener)

    override fun setProjectionMode(commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) =
        sendCommonParamCmd(50045, commonCmd, sendCmdDealListener)

    override fun zoom(commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) =
        sendCommonParamCmd(50031, commonCmd, sendCmdDealListener)

    override fun setDeviceName(commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) =
        sendCommonParamCmd(CommonCmd.SET_DEVICE_NAME_ACTION, commonCmd, sendCmdDealListener)

    /**
     * Common path for commands that take an argument map and answer through the general reply
     * listener.
     */
    override fun sendCommonParamCmd(action: Int, commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setOnSendCmdDealListener(sendCmdDealListener)
        send(action, commonCmd)
    }

    override fun sendWifiInfoSmartConnect(ssid: String, psw: String, netType: Int, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setOnSendCmdDealListener(sendCmdDealListener)
        cm.sendNormalCommand(gson.toJson(VcontrolCmd().apply {
            action = 50053; msgid = "2"; wifiInfo = WifiInfoSmartConnectBean(ssid, psw, netType)
        }))
    }

    override fun getLightStatus(commonCmd: HashMap<String, Any>, mCp02StatusListener: ReceivedFeatureDefaultListener?) {
        cm.setCp02StatusListener(mCp02StatusListener)
        send(50040, commonCmd)
    }

    override fun getDevicePhotoWallRecord(photoWallRecordListener: MsgCallBack.IGMFileRecordListener) {
        cm.setOnPhotoWallRecordListener(photoWallRecordListener)
        send(PacketFactory.ACTION_PHOTO_WALL_RECORD)
    }

    /**
     * Unlike the wrappers above, the action number comes from the caller.
     */
    override fun sendOpenAppCmd(action: Int, paramMap: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) =
        sendCommonParamCmd(action, paramMap, sendCmdDealListener)

    override fun sendVoiceControl(cmd: String) = send(50010, mapOf("cmd" to cmd))
    override fun sendAdjustBrightness(value: Int) = send(50049, mapOf("value" to value))

    override fun getDeviceFeature(featureListListener: ReceivedDeviceFeatureListListener) {
        cm.setFeatureListListener(featureListListener)
        send(50022)
    }

    override fun getDeviceFeatureDefault(commonCmd: HashMap<String, Any>, featureDefaultListener: ReceivedFeatureDefaultListener?) {
        cm.setFeatureDefaultListener(featureDefaultListener)
        send(50024, commonCmd)
    }

    /**
     * The JSON is sent as it is, and the listener is only stored in artListener, not handed to the
     * manager.
     */
    override fun sendArtMode(json: String, artModeListener: MsgCallBack.ArtModeListener) {
        artListener = artModeListener
        cm.sendNormalCommand(json)
    }

    /** Kept for the art-mode screens; ConnectManagerV2 reads art-mode replies without a listener. */
    var artListener: MsgCallBack.ArtModeListener? = null
        private set

    override fun sendKeyCommand(command: GMKeyCommand) = cm.sendKeyCommand(command)
    override fun setUseTcpForKeyEvent(isTcp: Boolean) = cm.setUseTcpForKeyEvent(isTcp)

    override fun selectMode(action: Int, commonCmd: HashMap<String, Any>, sendCmdDealListener: MsgCallBack.SendCmdDealListener) {
        cm.setSelectModeListener(sendCmdDealListener)
        send(action, commonCmd)
    }

    override fun setUseTcp(isTcp: Boolean, ip: String, port: Int) = cm.connectDevice(isTcp, ip, port) {}
    /**
     * Calls the same removeAuthHandler as the method above.
     */
    override fun removeConnectHandler() = cm.removeAuthHandler()
    /**
     * Only stored here; no method in this class reads it.
     */
    override var netChangeIsConnectToDevice: Boolean = false
    override fun searchDevice(listener: IGMDeviceFoundListener) = searchDevice(listener, 0, false)
    override fun searchDevice(listener: IGMDeviceFoundListener, isWifiApOpen: Boolean) = searchDevice(listener, 0, isWifiApOpen)

    /**
     * If the code or reply listener is null, the pending auth handler is removed and no connection
     * is tried. Otherwise the connected listener (possibly null) is registered, a null ip becomes
     * "", and the two-argument overload connects.
     */
    override fun connectDeviceWithAuth(
        authCode: AuthCode?, ip: String?,
        sendCmdDealListener: MsgCallBack.SendCmdDealListener?, connectedListener: IGMDeviceConnectedListener?
    ) {
        if (authCode == null || sendCmdDealListener == null) {
            cm.removeAuthHandler()
            return
        }
        cm.setOnDeviceConnectListener(connectedListener)
        authCode.ip = ip ?: ""
        connectDeviceWithAuth(authCode, sendCmdDealListener)
    }

    /**
     * Writes ip and timeOut into the caller's AuthCode object itself before connecting, so the
     * caller sees those changes afterwards.
     */
    override fun connectDeviceWithoutAuth(ip: String, listener: IGMDeviceConnectedListener, timeOut: Int, authCode: AuthCode) {
        authCode.ip = ip
        authCode.timeOut = timeOut
        connectDeviceWithoutAuth(authCode, listener)
    }

    /**
     * The constructor is private and the instance is created on first use; Kotlin's lazy
     * synchronizes that creation by default, so only one instance is built.
     */
    companion object {
        private val lazyInstance: DeviceProxy by lazy { DeviceProxy() }

        @JvmStatic
        fun getInstance(): DeviceProxy = lazyInstance
    }
}
