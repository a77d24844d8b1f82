/*
 * Declares what a controller can do with one remote device. It can discover the device and connect
 * to it with or without an AuthCode. It can send key, pointer, text and setting commands, transfer
 * files and media, and query state. Nearly every command returns Unit and delivers any answer
 * through a listener passed with the call, so results arrive as callbacks rather than return
 * values. Connection state is read from connectedDevice and isConnectedToDevice. Many overloads
 * differ only in which arguments are nullable or left out.
 */
package com.pelraren.control.base

import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.key.GMKeyCommand
import com.pelraren.control.bean.vcontrol.AuthCode
import com.pelraren.control.callback.AGMReceivedDeviceInfoListener
import com.pelraren.control.callback.IGMDeviceConnectedListener
import com.pelraren.control.callback.IGMDeviceFoundListener
import com.pelraren.control.callback.IGMReceivedScreenShotResultListener
import com.pelraren.control.callback.MsgCallBack.ArtModeListener
import com.pelraren.control.callback.MsgCallBack.CurtainAlignmentListener
import com.pelraren.control.callback.MsgCallBack.HearBeanReplyListener
import com.pelraren.control.callback.MsgCallBack.IFileTranserListener
import com.pelraren.control.callback.MsgCallBack.IGMDvicePlayInfoListener
import com.pelraren.control.callback.MsgCallBack.IGMFileRecordListener
import com.pelraren.control.callback.MsgCallBack.IOnGetDeviceAppListener
import com.pelraren.control.callback.MsgCallBack.OpenTvTrapezoidalCorrectionUiListener
import com.pelraren.control.callback.MsgCallBack.OpenTvUpdateUiListener
import com.pelraren.control.callback.MsgCallBack.SendCmdDealListener
import com.pelraren.control.callback.MsgCallBack.WallAlignmentListener
import com.pelraren.control.callback.OnThreeDSettingSateListener
import com.pelraren.control.callback.ReceivedDeviceFeatureListListener
import com.pelraren.control.callback.ReceivedDeviceStateListener
import com.pelraren.control.callback.ReceivedFeatureDefaultListener
import com.pelraren.control.callback.ReceivedLoginListener
import com.pelraren.database.bean.device.GMDevice
import java.io.IOException

/**
 * No member has a default body, so an implementation must supply all of them, including the
 * read-only connectedDevice, isConnectedToDevice and deviceApp and the writable
 * netChangeIsConnectToDevice.
 */
interface IGMDeviceProxy {
    /**
     * Declared non-null, so an implementation must return a GMDevice even while
     * isConnectedToDevice is false; callers check that flag before relying on this value.
     */
    val connectedDevice: GMDevice
    val isConnectedToDevice: Boolean
    fun setHearBeanReplyListener(hearBeanReplyListener: HearBeanReplyListener)
    fun setDevicePlayInfoListener(listener: IGMDvicePlayInfoListener)
    /**
     * This listener is nullable, so null is accepted by the signature, while the two setters above
     * require a non-null listener.
     */
    fun setFileTranserListener(mInstallAppListener: IFileTranserListener?)
    fun disconnectDevice(any: Any)
    @Throws(Exception::class)
    fun smartConnectTvSuccess()
    @Throws(Exception::class)
    fun wifiWakeTV(isWifiApOpen: Boolean, mac: String)
    @Throws(Exception::class)
    fun searchDevice(listener: IGMDeviceFoundListener, timeOut: Int?, isWifiApOpen: Boolean?)
    fun stopSearchDevice()
    /**
     * Differs from the four-argument connectDeviceWithAuth below only in argument count and
     * nullability; a call with two non-null arguments resolves to this form.
     */
    fun connectDeviceWithAuth(
        authCode: AuthCode,
        sendCmdDealListener: SendCmdDealListener
    )

    fun connectDeviceWithoutAuth(
        authCode: AuthCode,
        listener: IGMDeviceConnectedListener
    )

    fun removeAuthHandler()

    /**
     * The completion lambda takes no arguments, so it carries no success or failure flag; the
     * outcome has to be read some other way, such as from isConnectedToDevice.
     */
    fun connectDevice(
        isTcp: Boolean,
        ip: String,
        port: Int,
        complection: () -> Unit
    )

    /**
     * Declares IOException rather than Exception, so Java callers can catch that narrower type.
     */
    @Throws(IOException::class)
    fun closeAllSocket()
    @Throws(Exception::class)
    fun sendTouchMousePosition(tempX: Float, tempY: Float)
    @Throws(Exception::class)
    fun sendTouchMouseClick()
    @Throws(Exception::class)
    fun sendShowOffTvMenuKey()
    @Throws(Exception::class)
    fun sendShowOffTvNowMenuKey()
    /**
     * Several keys are split into separate Up and Down methods; nothing in this interface sends
     * the pair together, so callers issue each call themselves.
     */
    @Throws(Exception::class)
    fun sendLeftUpKey()
    @Throws(Exception::class)
    fun sendLeftDownKey()
    @Throws(Exception::class)
    fun sendUserText(text: String)
    @Throws(Exception::class)
    fun sendF1Key()
    @Throws(Exception::class)
    fun sendHomeUpKey()
    @Throws(Exception::class)
    fun sendHomeDownKey()
    @Throws(Exception::class)
    fun sendMenuKey()
    @Throws(Exception::class)
    fun sendShortCutMenuKey()
    fun sendHeartBean()
    @Throws(Exception::class)
    fun sendUpUpKey()
    @Throws(Exception::class)
    fun sendUpDownKey()
    @Throws(Exception::class)
    fun sendDownUpKey()
    @Throws(Exception::class)
    fun sendDownDownKey()
    @Throws(Exception::class)
    fun sendOKUpKey()
    @Throws(Exception::class)
    fun sendOKDownKey()
    @Throws(Exception::class)
    fun sendBackKey()
    @Throws(Exception::class)
    fun sendAirMousePostion(x: Float, y: Float)
    @Throws(Exception::class)
    fun sendRightUpKey()
    @Throws(Exception::class)
    fun sendRightDownKey()
    @Throws(Exception::class)
    fun sendCleanCache()
    @Throws(Exception::class)
    fun sendFocusLeftUp()
    @Throws(Exception::class)
    fun sendFocusLeftDown()
    @Throws(Exception::class)
    fun sendFocusRightUp()
    @Throws(Exception::class)
    fun sendFocusRightDown()
    @Throws(Exception::class)
    fun sendScreenShot(listener: IGMReceivedScreenShotResultListener)
    @Throws(Exception::class)
    fun getDeviceInfo(listener: AGMReceivedDeviceInfoListener)
    @Throws(Exception::class)
    fun getDeviceStatus(deviceStateListener: ReceivedDeviceStateListener)
    @Throws(Exception::class)
    fun sendIncreaseVolumeKey()
    @Throws(Exception::class)
    fun sendReduceVolumeKey()
    @Throws(Exception::class)
    fun sendPowerOption(option: Int)
    @Throws(Exception::class)
    fun send3DModeOption(option: Int)
    /**
     * Takes an Int like sendImageMode but also a listener for the result; send3DModeOption and
     * send3DModeOptionWithListener follow the same plain-and-listener pairing.
     */
    @Throws(Exception::class)
    fun sendImageModeWithListener(value: Int, onThreeDSettingSateListener: OnThreeDSettingSateListener)
    @Throws(Exception::class)
    fun sendImageMode(value: Int)
    @Throws(Exception::class)
    fun sendSmoothFocus(value: Int)
    @Throws(Exception::class)
    fun send3DModeOptionWithListener(
        option: Int,
        onThreeDSettingSateListener: OnThreeDSettingSateListener
    )

    fun hasVControl(): Boolean
    fun hasWirelessScreen(): Boolean
    @Throws(Exception::class)
    fun openMusicMode(sendCmdDealListener: SendCmdDealListener)
    /**
     * The listener is nullable here, while openMusicMode requires one.
     */
    @Throws(Exception::class)
    fun openAutoFocus(sendCmdDealListener: SendCmdDealListener?)
    @Throws(Exception::class)
    fun sendPowerOffDelay(time: String)
    /**
     * This overload takes no listener, so there is no callback for any reply; the next form adds a
     * SendCmdDealListener.
     */
    @Throws(Exception::class)
    fun sendNormalMsg(msg: String)
    @Throws(Exception::class)
    fun sendNormalMsg(msg: String, sendCmdDealListener: SendCmdDealListener)
    /**
     * commonCmd must be a java.util.HashMap with non-null values; a Map from mapOf does not match
     * the type, so Kotlin callers build it with hashMapOf or HashMap(). The same holds for every
     * HashMap<String, Any> parameter below.
     */
    @Throws(Exception::class)
    fun sendUserLogin(
        commonCmd: HashMap<String, Any>,
        loginListener: ReceivedLoginListener
    )

    /**
     * Reports through the same ReceivedDeviceStateListener type as getDeviceStatus.
     */
    @Throws(Exception::class)
    fun send70006Test(deviceStateListener: ReceivedDeviceStateListener)
    @Throws(Exception::class)
    fun send70005Test(
        commonCmdValue: HashMap<String, Any>,
        deviceStateListener: ReceivedDeviceStateListener
    )

    @Throws(Exception::class)
    fun keystoneCorrection(sendCmdDealListener: SendCmdDealListener)
    @Throws(Exception::class)
    fun openTrapezoidalCorrectionUi(listener: OpenTvTrapezoidalCorrectionUiListener)
    @Throws(Exception::class)
    fun openUpdateDeviceUi(openTvUpdateUiListener: OpenTvUpdateUiListener)
    /**
     * Both overloads return a Boolean directly instead of reporting through a listener as
     * getDeviceAppList does.
     */
    fun deviceContainsApp(packageName: String, appName: String): Boolean
    fun deviceContainsApp(packageName: String): Boolean
    fun saveDeviceApp(data: DeviceApp)
    @Throws(Exception::class)
    fun getDeviceFileTransferRecord(mFileRecordListener: IGMFileRecordListener?)
    /**
     * Non-null like connectedDevice, so an implementation must always produce a DeviceApp value.
     */
    val deviceApp: DeviceApp
    @Throws(Exception::class)
    fun getDeviceAppList(listener: IOnGetDeviceAppListener)
    @Throws(Exception::class)
    fun sendApk(url: String, name: String, packageName: String)
    @Throws(Exception::class)
    fun sendMusic(url: String, artist: String, title: String)
    @Throws(Exception::class)
    fun sendFile(url: String, name: String, type: Int)
    @Throws(Exception::class)
    fun sendImage(url: String)
    @Throws(Exception::class)
    fun sendVideo(url: String)
    /**
     * wallAlignmentListener is required here, while startCurtainAlignment accepts a null listener.
     */
    @Throws(Exception::class)
    fun startWallAlignment(
        type: Int, msg: String,
        wallAlignmentListener: WallAlignmentListener
    )

    @Throws(Exception::class)
    fun startCurtainAlignment(
        type: Int,
        msg: String,
        curtainAlignmentListener: CurtainAlignmentListener?
    )

    fun sendAuthCode(authCode: AuthCode, sendCmdDealListener: SendCmdDealListener)

    /**
     * The listener may be null, so an action can be sent without supplying a callback;
     * sendCommonParamCmd adds a parameter map to the same action.
     */
    @Throws(Exception::class)
    fun sendCommonCmd(action: Int, sendCmdDealListener: SendCmdDealListener?)
    /**
     * Brightness, colour temperature, sendCommonParamCmd, sendOpenAppCmd and selectMode share the
     * shape action plus map plus listener; switchHDMI, setVolume, setProjectionMode, zoom and
     * setDeviceName drop the action.
     */
    @Throws(Exception::class)
    fun sendBrightness(
        action: Int,
        commonCmd: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    @Throws(Exception::class)
    fun sendColorTemperature(
        action: Int,
        commonCmd: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    @Throws(Exception::class)
    fun switchHDMI(
        commonCmd: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    @Throws(Exception::class)
    fun setVolume(commonCmd: HashMap<String, Any>, sendCmdDealListener: SendCmdDealListener)
    @Throws(Exception::class)
    fun setProjectionMode(
        commonCmd: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    @Throws(Exception::class)
    fun zoom(commonCmd: HashMap<String, Any>, sendCmdDealListener: SendCmdDealListener)
    @Throws(Exception::class)
    fun setDeviceName(
        commonCmd: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    @Throws(Exception::class)
    fun sendCommonParamCmd(
        action: Int,
        commonCmd: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    @Throws(Exception::class)
    fun sendWifiInfoSmartConnect(
        ssid: String,
        psw: String,
        netType: Int,
        sendCmdDealListener: SendCmdDealListener
    )

    /**
     * Uses the same nullable ReceivedFeatureDefaultListener type as getDeviceFeatureDefault.
     */
    @Throws(Exception::class)
    fun getLightStatus(
        commonCmd: HashMap<String, Any>,
        mCp02StatusListener: ReceivedFeatureDefaultListener?
    )

    @Throws(Exception::class)
    fun getDevicePhotoWallRecord(photoWallRecordListener: IGMFileRecordListener)
    @Throws(Exception::class)
    fun sendOpenAppCmd(
        action: Int,
        paramMap: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    @Throws(Exception::class)
    fun sendVoiceControl(cmd: String)
    @Throws(Exception::class)
    fun sendAdjustBrightness(value: Int)
    @Throws(Exception::class)
    fun getDeviceFeature(featureListListener: ReceivedDeviceFeatureListListener)
    @Throws(Exception::class)
    fun getDeviceFeatureDefault(
        commonCmd: HashMap<String, Any>,
        featureDefaultListener: ReceivedFeatureDefaultListener?
    )

    @Throws(Exception::class)
    fun sendArtMode(json: String, artModeListener: ArtModeListener)
    /**
     * Takes one GMKeyCommand instead of a method per key. setUseTcpForKeyEvent takes a flag, and
     * no getter for it is declared here, so callers keep track of the chosen setting themselves.
     */
    @Throws(Exception::class)
    fun sendKeyCommand(command: GMKeyCommand)
    fun setUseTcpForKeyEvent(isTcp: Boolean)

    @Throws(Exception::class)
    fun selectMode(
        action: Int,
        commonCmd: HashMap<String, Any>,
        sendCmdDealListener: SendCmdDealListener
    )

    // The forms that the uni-app plug-in (gmsdkplugin) calls.
    fun setUseTcp(isTcp: Boolean, ip: String, port: Int)
    fun removeConnectHandler()
    /** Whether the link is up as the plug-in's heartbeat last saw it. */
    var netChangeIsConnectToDevice: Boolean
    /**
     * Together with the three-argument form above and the next overload there are three
     * searchDevice forms; Kotlin picks one by argument count, and this one passes neither a
     * timeout nor a Wi-Fi AP flag.
     */
    fun searchDevice(listener: IGMDeviceFoundListener)
    fun searchDevice(listener: IGMDeviceFoundListener, isWifiApOpen: Boolean)
    /** Pairs with [authCode] at [ip]; a null code only cancels the pairing under way. */
    fun connectDeviceWithAuth(authCode: AuthCode?, ip: String?, sendCmdDealListener: SendCmdDealListener?, connectedListener: IGMDeviceConnectedListener?)
    /**
     * Argument order differs from the two-argument form: ip comes first, and timeOut is a non-null
     * Int here, while searchDevice accepts a null one.
     */
    fun connectDeviceWithoutAuth(ip: String, listener: IGMDeviceConnectedListener, timeOut: Int, authCode: AuthCode)
}
