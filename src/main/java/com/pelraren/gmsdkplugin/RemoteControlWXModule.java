/*
 * Bridges JavaScript calls from a Weex page to native device-control code. Each @JSMethod runs on
 * the UI thread and usually logs its arguments. It then reads fields from the fastjson parameter
 * and passes them, together with the JSCallback, to static managers for device search, connection,
 * mirroring, tools, Bluetooth LE and MQTT. The module also hosts the mirror proxy: through the
 * Activity behind the Weex instance it starts activities for results, finishes the page and
 * supplies a window manager. initMirror prepares mirroring, creates the shared main-thread Handler
 * and registers the module for device-connect events, and destroy later unregisters it. The
 * Handler is a static field, so every module instance shares it until release clears it.
 */
package com.pelraren.gmsdkplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.evmenex.mirror.LaYuMirrorProxy;
import com.evmenex.mirror.LeBoMirrorProxy;
import com.evmenex.mirror.MirrorProxy;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.bleBluetooth.BleManager;
import com.pelraren.gmsdkplugin.control.DeviceConnectManager;
import com.pelraren.gmsdkplugin.mqtt.MqttManager;
import com.pelraren.gmsdkplugin.photoWall.PhotoListManageActivity;
import com.pelraren.gmsdkplugin.photoWall.PhotoWallManager;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.Random;

/**
 * Implements the mirror host interface and the device-connect listener, so one object is handed to
 * the mirror code as its host and is also registered with DeviceConnectManager.
 */
public class RemoteControlWXModule extends WXSDKEngine.DestroyableModule implements LaYuMirrorProxy.MainActivityProxy, DeviceConnectManager.DeviceConnectListener{
    private static final String TAG = "RemoteControlWXModule";
    /**
     * Static, so one Handler on the Activity's main looper serves all module instances. Only
     * initHandler creates it, through initMirror or sendKeyEvent, and it is null before that and
     * after release.
     */
    private static Handler mHandler;
    private final int CONNECT_DEVICE = 50010;
    private final int DISCONNECT_DEVICE = 50011;

    @JSMethod(uiThread = true)
    public void searchDevice(JSONObject timeOut, JSCallback jsCallback){
        Log.w(TAG, "searchDevice: timeOut:" + timeOut);
        SearchDeviceManager.searchDevice(timeOut, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void initMirror(JSCallback jsCallback) {
        // Uses the application context so pre-initialization does not hold the page's Activity. It
        // runs before the Activity check below, so it happens even when the page context is not an
        // Activity.
        ToolManager.preInitMirror(mWXSDKInstance.getContext().getApplicationContext());
        // Creates the shared Handler before the mirror starts, so getMainHandler returns a Handler
        // from this point on whenever an Activity was available.
        initHandler();
        Log.w(TAG, "initMirror: ");
        Context context = mWXSDKInstance.getContext();
        // Registers on every call. destroy holds the matching unregister.
        initRegisterDeviceConnectedListener();
        // When the context is not an Activity the mirror is not initialized, and this method never
        // calls jsCallback.
        if (context instanceof Activity) {
            ToolManager.initMirror(this, (Activity) context, jsCallback);
        }
    }

    @JSMethod(uiThread = true)
    public void startLineMirror(JSCallback jsCallback) {
        Log.w(TAG, "startLineMirror: ");
        // Passes this module as the host, so the USB mirror can start activities and reach the
        // window through the proxy methods further down.
        LaYuMirrorProxy.getInstance().initUsbMirror(this);
    }

    @JSMethod(uiThread = true)
    public void registerConnectCallback(JSCallback connectCallback){
        // Only stores the callback in SearchDeviceManager for later connection events. It is not
        // invoked here.
        SearchDeviceManager.setConnectDeviceJsCallback(connectCallback);
    }

    @JSMethod(uiThread = true)
    public void connectDevice(JSONObject param, JSCallback connectCallback){
        // The ip is read only for the log line, and the whole param goes to SearchDeviceManager. A
        // null param throws here, before any connect is attempted.
        XGIMILOG.D("connectDevice ip:" + param.getString("ip") + " with auth from js");
        // Resets the stored QR code to null before each IP connect. connectDeviceByIp does the
        // same and differs only in connecting without authentication.
        LeBoMirrorProxy.getInstance().setLeboQrcode(null);
        SearchDeviceManager.connectDeviceWithAuth(param, connectCallback);
    }

    @JSMethod(uiThread = true)
    public void connectDeviceByIp(JSONObject param, JSCallback connectCallback){
        XGIMILOG.D("connectDevice ip:" + param.getString("ip") + " without auth from js");
        LeBoMirrorProxy.getInstance().setLeboQrcode(null);
        SearchDeviceManager.connectDeviceWithoutAuth(param, connectCallback);
    }

    @JSMethod(uiThread = true)
    public void useTcpForKeyEvent(JSONObject param){
        try {
            // getBoolean returns a Boolean. A missing isTcp key yields null, the unboxing throws,
            // and the catch below turns that into an error log, so the key-event transport setting
            // is not changed.
            boolean isTcp = param.getBoolean("isTcp");
            XGIMILOG.D("useTcpForKeyEvent isTcp:" + isTcp + " from js");
            GMDeviceProxyFactory.createDeviceProxy().setUseTcpForKeyEvent(isTcp);
        }catch (Exception e){
            XGIMILOG.E("useTcpForKeyEvent error:" + e.getLocalizedMessage());
        }
    }

    @JSMethod(uiThread = true)
    public void disconnectDevice(){
        XGIMILOG.D("disconnect from js");
        SearchDeviceManager.disconnectDevice();
    }

    @JSMethod(uiThread = true)
    public void stopSearchDevice(JSCallback connectCallback){
        Log.w(TAG, "stopSearchDevice: ");
        SearchDeviceManager.stopSearchDevice(connectCallback);
    }

    @JSMethod(uiThread = true)
    public void enableHeartBit(JSONObject param){
        XGIMILOG.D("control heart beat from js");
        SearchDeviceManager.enableHeartBit(param);
    }

    @JSMethod(uiThread = true)
    public void sendKeyEvent(JSONObject param, JSCallback jsCallback){
        // Makes sure the shared Handler exists before the key event goes out, since getMainHandler
        // exposes it to other code.
        initHandler();
        // fastjson's getIntValue yields 0 for a missing key. For example, {"event": 19} sends
        // event 19 with state 0.
        RemoteControlManager.sendKeyEvent(param.getIntValue("event"), param.getIntValue("state"), jsCallback);
    }


    /**
     * 无级别缩放
     */
    @JSMethod(uiThread = true)
    public void steplessScale(JSONObject param, JSCallback jsCallback){
        Log.w(TAG, "steplessScale: value: " + param);
        // A missing scaleValue is sent as 0 rather than rejected.
        ToolManager.steplessScale(param.getIntValue("scaleValue"), jsCallback);
    }

    /**
     * 3D controller
     */
    @JSMethod(uiThread = true)
    public void threeDCommand(JSONObject param, JSCallback jsCallback){
        Log.w(TAG, "threeDCommand: value: " + param);
        ToolManager.threeDCommand(param.getIntValue("mode"), jsCallback);
    }


    /**
     * image mode controller
     */
    @JSMethod(uiThread = true)
    public void imageModeCommand(JSONObject param, JSCallback jsCallback){
        Log.w(TAG, "imageModeCommand: value: " + param.getIntValue("mode"));
        ToolManager.imageModeCommand(param.getIntValue("mode"), jsCallback);
    }

    /**
     * Sends a random volume through setVolume, using a callback that ignores every reply.
     * nextInt(100) gives 0 to 99, and appending "" turns it into a string such as "42".
     */
    private void testVolume() {
        JSONObject jsonObject = new JSONObject();
        Random random = new Random();
        jsonObject.put("volume", random.nextInt(100) + "");
        setVolume(jsonObject, new JSCallback() {
            @Override
            public void invoke(Object o) {

            }

            @Override
            public void invokeAndKeepAlive(Object o) {

            }
        });
    }

    /**
     * Static flag that gates the NFC mirror helpers below. Like any static boolean field, it
     * starts as false.
     */
    private static boolean TEST_NFC;
    /**
     * Only when TEST_NFC is true, builds a request with timeout 25 and a fixed uid and passes it
     * to nfcMirror with a callback that ignores replies.
     */
    private void testOpenNfc(){
        if (TEST_NFC){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timeout", 25);
            jsonObject.put("uid", "2325253850257384705");
            nfcMirror(jsonObject, new JSCallback() {
                @Override
                public void invoke(Object o) {

                }

                @Override
                public void invokeAndKeepAlive(Object o) {

                }
            });
        }

    }

    @JSMethod(uiThread = true)
    public void clearCache(JSCallback jsCallback) {
        Log.w(TAG, "clearCache: ");
        ToolManager.clearCache(jsCallback);
        // Runs after the cache request has been handed to ToolManager, and does something only
        // when TEST_NFC is true.
        testOpenNfc();
    }

    @JSMethod(uiThread = true)
    public void textInput(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "textInput: time" + param);
        ToolManager.textInput(param.getString("text"), jsCallback);
    }

    @JSMethod(uiThread = true)
    public void timingShutdown(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "timingShutdown: time" + param);
        ToolManager.timingShutdown(param.getIntValue("mode"), jsCallback);
    }

    @JSMethod(uiThread = true)
    public void screenshots(JSCallback jsCallback) {
        XGIMILOG.D("screenshot from js");
        ToolManager.screenshots(jsCallback);
        // After the screenshot request, closes the mirror, but only when TEST_NFC is true.
        tesCloseNfcMirror();
    }

    private void tesCloseNfcMirror(){
        if (TEST_NFC){
            closeMirror(new JSCallback() {
                @Override
                public void invoke(Object o) {

                }

                @Override
                public void invokeAndKeepAlive(Object o) {

                }
            });
        }
    }

    @JSMethod(uiThread = true)
    public void getConnectedDevice(JSCallback jsCallback) {
        Log.w(TAG, "getConnectedDevice: ");
        ToolManager.getConnectedDevice(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void isConnectedToDevice(JSCallback jsCallback) {
        Log.w(TAG, "isConnectedToDevice: ");
        ToolManager.isConnectedToDevice(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendTouchMousePosition(float x, float y) {
        Log.w(TAG, "sendTouchMousePosition: x: " + x + " y: " + y);
        // The coordinates arrive as floats straight from JavaScript and are passed on without
        // scaling or range checks.
        RemoteControlManager.sendTouchMousePosition(x, y);
    }

    @JSMethod(uiThread = true)
    public void startCurtainAlignment(JSCallback jsCallback) {
        // Takes the UI context and the camera-based alignment entry. sendStartCurtainCorrection
        // reaches a different ToolManager method, startCurtainAlignment.
        ToolManager.startCameraToCurtainAlign(mWXSDKInstance.getUIContext(), jsCallback);
        Log.w(TAG, "startCurtainAlignment: type: ");
    }

    @JSMethod(uiThread = true)
    public void sendStartCurtainCorrection(JSCallback jsCallback){
        LogUtil.d(TAG, "sendStartCurtainCorrection");
        ToolManager.startCurtainAlignment(mWXSDKInstance.getUIContext(),jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendEndCurtainCorrection(){
        LogUtil.d(TAG, "sendEndCurtainCorrection");
        try {
            // Ends correction by calling startCurtainAlignment with the value 5, an empty string
            // and a callback that drops the reply. Nothing is reported back to JavaScript, and an
            // exception is only printed.
            GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(5, "", bean -> {});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JSMethod(uiThread = true)
    public void sendNormalMsg(String cmd, JSCallback jsCallback) {
        Log.w(TAG, "sendNormalMsg: msg: " + cmd);
        ToolManager.sendNormalMsg(cmd, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void getDeviceFileTransferRecord(JSCallback jsCallback) {
        Log.w(TAG, "getDeviceFileTransferRecord: ");
        ToolManager.getDeviceFileTransferRecord(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendVoiceControl(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "sendVoiceControl: cmd: " + param);
        ToolManager.sendVoiceControl(param.getString("text"), jsCallback);
    }

    @JSMethod(uiThread = true)
    public void openMirror(JSCallback jsCallback) {
        XGIMILOG.D(TAG, "openMirror: ");
        // getActivity may return null when the context is not an Activity, and that null is passed
        // on to ToolManager unchanged.
        ToolManager.openMirror(getActivity(), jsCallback);
    }

    @JSMethod(uiThread = true)
    public void closeMirror(JSCallback jsCallback) {
        Log.w(TAG, "closeMirror: ");
        ToolManager.closeMirror();
    }

    @JSMethod(uiThread = true)
    public void setMirrorPassword(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "saveMirrorPassword: jsonObject: " + param);
        ToolManager.setMirrorPassword(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void getDeviceInfo(JSCallback jsCallback) {
        XGIMILOG.D("get device info from js");
        ToolManager.getDeviceInfo(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void setMirrorPictureQuality(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "setMirrorPictureQuality: jsonObject: " + param);
        ToolManager.setMirrorPictureQuality(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void oneScreen() {
        Log.w(TAG, "oneScreen: ");
        ToolManager.oneScreen(mWXSDKInstance.getUIContext());
    }

    @JSMethod(uiThread = true)
    public void localSource(JSCallback jsCallback) {
        Log.w(TAG, "localSource: ");
        ToolManager.localSource(mWXSDKInstance.getUIContext(), jsCallback);
    }

    /**
     * 相册一键上墙
     */
    @JSMethod(uiThread = true)
    public void photoWall(JSONObject param, JSCallback jsCallback) {
        String templateEditDesc;
        int templateMaxCount;
        Log.w(TAG, "photoWall: " + param.toJSONString());
        // Any present templateEditDesc, even an empty string, overrides the default. Only a
        // missing or null key falls back to the string resource.
        if (param.getString("templateEditDesc") != null){
            //编辑模版页说明文字
            templateEditDesc = param.getString("templateEditDesc");
        } else {
            templateEditDesc = mWXSDKInstance.getContext().getString(R.string.edit_photo_template_desc);
        }
        // The description and the limit are stored on the PhotoWallManager singleton, so both are
        // in place before the list activity launches.
        PhotoWallManager.getInstance().setTemplateEditDesc(templateEditDesc);


        // getInteger is checked first because getIntValue would turn a missing key into 0. With no
        // key the limit is 3, and with {"templateMaxCount": 5} it is 5.
        if (param.getInteger("templateMaxCount") != null){
            templateMaxCount = param.getIntValue("templateMaxCount");
        } else {
            templateMaxCount = 3;
        }
        PhotoWallManager.getInstance().setTemplateMaxCount(templateMaxCount);
        // Starts the activity from the instance context with no extras and no result request. All
        // settings travel through the singleton.
        Intent intent = new Intent(mWXSDKInstance.getContext(), PhotoListManageActivity.class);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod(uiThread = true)
    public void transformLocalSource(JSCallback jsCallback) {
        Log.w(TAG, "transformLocalSource: ");
        ToolManager.transformLocalSource(mWXSDKInstance.getUIContext(), jsCallback);
    }

    @JSMethod(uiThread = true)
    public void getInstalledApps(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "getInstalledAppList: timeout: " + param);
        ToolManager.getInstalledApps(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void openApp(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "openApp: packageName: " + param);
        ToolManager.openApp(param.getString("packageName"), jsCallback);
    }

    @JSMethod(uiThread = true)
    public void uninstallApp(JSONObject param, JSCallback jsCallback) {
        XGIMILOG.D("uninstall App:" + param);
        ToolManager.uninstallApp(param.getString("packageName"), jsCallback);
    }

    @JSMethod(uiThread = true)
    public void installApp(JSONObject param, JSCallback jsCallback){
        XGIMILOG.D("install App:" + param);
        ToolManager.installApp(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerAppCallBack(JSCallback jsCallback) {
        XGIMILOG.D("register app callback:");
        ToolManager.registerAppCallBack(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void playLocalMedia(String fileUri, int type, JSCallback jsCallback) {
        Log.w(TAG, "registerAppCallBack: fileUri: " + fileUri + "  type: " + type);
        // ToolManager takes the callback before the type, the reverse of this method's parameter
        // order. The Activity passed last may be null.
        ToolManager.playLocalMedia(fileUri, jsCallback, type, getActivity());
    }

    @JSMethod(uiThread = true)
    public void encryptParam(String param, JSCallback jsCallback) {
        Log.w(TAG, "encryptParam: " + param);
        ToolManager.encryptParam(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void decryptData(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "decryptData: " + param);
        ToolManager.decryptData(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void playVideo(String url, JSCallback jsCallback) {
        Log.w(TAG, "playVideo: " + url);
        ToolManager.playVideo(url, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void bootDevice(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "bootDevice: ");
        // Needs the Activity for the boot flow. The value is null when the Weex context is not an
        // Activity.
        ToolManager.bootDevice(param, jsCallback, getActivity());
    }

    @JSMethod(uiThread = true)
    public void bluNetWork(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "connectTvByBluetooth: " + param);
        // Searches for the device and then networks it over Bluetooth. blueNetWorkWithoutSearch
        // below calls the variant that skips the search step.
        ToolManager.connectTvByBluetooth(param, jsCallback, getActivity());
    }

    @JSMethod(uiThread = true)
    public void blueNetWorkWithoutSearch(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "connectTvByBluetooth: " + param);
        ToolManager.connectTvByBluetoothWithoutSearch(param, jsCallback, getActivity());
    }

    @JSMethod(uiThread = true)
    public void stopBluNetWork(JSCallback jsCallback) {
        Log.w(TAG, "stopBluNetWork: " + jsCallback);
        ToolManager.stopBluNetWork(jsCallback);
    }

    //自动对焦
    @JSMethod(uiThread = true)
    public void autoFocus(JSONObject param, JSCallback jsCallback) {
        Log.w(TAG, "autoFocus: ");
        ToolManager.autoFocus(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendAuthCode(JSONObject param, JSCallback jsCallback){
        XGIMILOG.D("sendAuthCode from js: " + param);
        ToolManager.sendAuthCode(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void openMusicMode(JSCallback jsCallback){
        Log.w(TAG, "openMusicMode:: ");
        ToolManager.openMusicMode(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void setDeviceName(JSONObject param, JSCallback jsCallback){
        Log.w(TAG, "setDeviceName  jsonObject: " + param);
        ToolManager.setDeviceName(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void setVolume(JSONObject param, JSCallback jsCallback){
        Log.w(TAG, "setVolume  jsonObject: " + param);
        ToolManager.setVolume(param, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void nfcMirror(JSONObject param, JSCallback jsCallback){
        LogUtil.w(TAG,"nfcMirror jsonObject: "+param);
    }

    /**
     * BLE
     */
    @JSMethod(uiThread = true)
    public void initBLE() {
        LogUtil.d("BleManager", "初始化BleManager");
        // Only creates or fetches the singleton with the instance context. Every BLE method below
        // calls getInstance the same way, so any of them also creates it if needed.
        BleManager.getInstance(mWXSDKInstance.getContext());
    }

    @JSMethod(uiThread = true)
    public void registerBLEStateChangeCallback(JSCallback jsCallback){
        LogUtil.d("BleManager", "注册蓝牙状态变化回调"+jsCallback);
        // Every register method hands its callback to the BleManager singleton, which keeps it for
        // later Bluetooth events. None of them invokes the callback here.
        BleManager.getInstance(mWXSDKInstance.getContext()).registerBLEStateChangeCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerBLESubscribeCallback(JSCallback jsCallback){
        LogUtil.d("BleManager", "注册蓝牙连接成功回调"+jsCallback);
        BleManager.getInstance(mWXSDKInstance.getContext()).registerBLESubscribeCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerBLECancelSubscribeCallback(JSCallback jsCallback){
        BleManager.getInstance(mWXSDKInstance.getContext()).registerBLECancelSubscribeCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerBLEReadRequestCallback(JSCallback jsCallback){
        BleManager.getInstance(mWXSDKInstance.getContext()).registerBLEReadRequestCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerBLEWriteRequestCallback(JSCallback jsCallback){
        BleManager.getInstance(mWXSDKInstance.getContext()).registerBLEWriteRequestCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerBLEDiscoverCallback(JSCallback jsCallback){
        BleManager.getInstance(mWXSDKInstance.getContext()).registerBLEDiscoverCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerBLERecvMessageCallback(JSCallback jsCallback){
        LogUtil.d("BleManager", "注册蓝牙组网回调");
        BleManager.getInstance(mWXSDKInstance.getContext()).registerBLERecvMessageCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void startBLEFind(){
        LogUtil.d("BleManager", "startBLEFind" );
        // Stops advertising first, so each find request starts from a stopped advertiser before
        // the new advertise request.
        BleManager.getInstance(mWXSDKInstance.getContext()).stopAdvertising();
        BleManager.getInstance(mWXSDKInstance.getContext()).startAdverRequest();
    }

    @JSMethod(uiThread = true)
    public void stopBLEAdvertising() {
        BleManager.getInstance(mWXSDKInstance.getContext()).stopAdvertising();
    }

    @JSMethod(uiThread = true)
    public void startBLEConnect(String device){
        LogUtil.d("BleManager", "=============startBLEConnect: "+ device);
        // Passes the device string from JavaScript to onItemClick, the same path a tap on that
        // list entry would take.
        BleManager.getInstance(mWXSDKInstance.getContext()).onItemClick(device);
    }

    @JSMethod(uiThread = true)
    public void startWakeUpTvBleApp(JSONObject param){
        try {
            XGIMILOG.D("ble wake up tv from js");
            // Both values come through get and a cast. sn must be a String and timeout a boxed
            // Integer. A null, a Long or a string timeout throws and is only logged, so no wake-up
            // starts. {"sn":"A1","timeout":30} starts a wake-up with timeout 30.
            String sn = (String)param.get("sn");
            int timeout = (int)param.get("timeout");
            XGIMILOG.D("wakeUp tv ble app use sn:" + sn + " timeout:" + timeout);
            BleManager.getInstance(mWXSDKInstance.getContext()).startWakeUp(sn, timeout);
        }catch (Exception e){
            XGIMILOG.E("error:" + e.getLocalizedMessage());
        }
    }

    @JSMethod(uiThread = true)
    public void startBLECommand(int id){
        // The numeric command id comes straight from JavaScript and is passed on without checks.
        BleManager.getInstance(mWXSDKInstance.getContext()).sendCommand(id);
    }

    @JSMethod(uiThread = true)
    public void startBLESearch(){
        LogUtil.d("BleManager", "=============startBLESearch");
        // The scan settings come from PhoneScanSettings on the same singleton that runs the scan.
        BleManager.getInstance(mWXSDKInstance.getContext()).startScan(BleManager.getInstance(mWXSDKInstance.getContext()).PhoneScanSettings());
    }

    @JSMethod(uiThread = true)
    public void stopBLESearch(){
        BleManager.getInstance(mWXSDKInstance.getContext()).stopScan();
    }

    @JSMethod(uiThread = true)
    public void getDeviceFeature(JSCallback jsCallback){
        XGIMILOG.D("get device feature from js");
        ToolManager.getDeviceFeature(jsCallback);
    }
    //getFeatureDefault
    @JSMethod(uiThread = true)
    public void getFeatureDefault(String feature, JSCallback jsCallback){
        XGIMILOG.D("get device default state from js");
        ToolManager.getFeatureDefault(feature, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendUserLogin(String token, JSCallback jsCallback){
        XGIMILOG.D("sendUserLogin from js");
        ToolManager.sendUserLogin(token, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void getDeviceState(JSCallback jsCallback){
        XGIMILOG.D("get device state from js");
        ToolManager.getDeviceStatus(jsCallback);
    }

    //    sendMute
    @JSMethod(uiThread = true)
    public void  sendMute(JSCallback jsCallback){
        LogUtil.w(TAG,"sendMute");
        ToolManager.sendMute(jsCallback);
    }
    //    exitMusicMode
    @JSMethod(uiThread = true)
    public void exitMusicMode(JSCallback jsCallback){
        LogUtil.w(TAG,"exitMusicMode");
        ToolManager.exitMusicMode(jsCallback);
    }
    //    sendSoundEffect
    @JSMethod(uiThread = true)
    public void sendSoundEffect(String soundId,JSCallback jsCallback){
        LogUtil.w(TAG,"sendSoundEffect: "+soundId);
        ToolManager.sendSoundEffect(soundId, jsCallback);
    }
    //            sendTurnOff

    @JSMethod(uiThread = true)
    public void sendTurnOff(JSCallback jsCallback){
        LogUtil.w(TAG,"sendTurnOff");
        ToolManager.sendTurnOff(jsCallback);
    }
    //    sendBrightness
    @JSMethod(uiThread = true)
    public void sendBrightnessMode(String mode, JSCallback jsCallback){
        LogUtil.w(TAG,"sendBrightnessMode: "+mode);
        ToolManager.sendBrightnessMode(mode, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendBrightness(String value, JSCallback jsCallback){
        LogUtil.w(TAG,"sendBrightness: "+value);
        // The value stays a string and is passed unparsed. The red, green and blue variants below
        // do the same.
        ToolManager.sendBrightness(value, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendBrightnessRed(String value, JSCallback jsCallback){
        LogUtil.w(TAG,"sendBrightnessRed: "+value);
        ToolManager.sendBrightnessRed(value, jsCallback);

    }

    @JSMethod(uiThread = true)
    public void sendBrightnessGreen(String value, JSCallback jsCallback){
        LogUtil.w(TAG,"sendBrightnessGreen: "+value);
        ToolManager.sendBrightnessGreen(value, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void sendBrightnessBlue(String value, JSCallback jsCallback){
        LogUtil.w(TAG,"sendBrightnessBlue: "+value);
        ToolManager.sendBrightnessBlue(value, jsCallback);
    }
    //    sendOpenSleepMode
    @JSMethod(uiThread = true)
    public void sendOpenSleepMode(JSCallback jsCallback){
        LogUtil.w(TAG,"sendOpenSleepMode");
        ToolManager.sendOpenSleepMode(jsCallback);
    }
    //    sendImageMode
    @JSMethod(uiThread = true)
    public void sendImageMode(String mode, JSCallback jsCallback){
        LogUtil.w(TAG,"sendImageMode: "+mode);
        ToolManager.sendImageMode(mode, jsCallback);
    }

    //    send3DMode
    @JSMethod(uiThread = true)
    public void send3DMode(String mode, JSCallback jsCallback){
        LogUtil.w(TAG,"send3DMode: "+mode);
        ToolManager.send3DMode(mode, jsCallback);
    }
    ///            sendAutoKstSystemDevice
    @JSMethod(uiThread = true)
    public void sendAutoKstSystemDevice(JSCallback jsCallback){
        LogUtil.w(TAG,"sendAutoKstSystemDevice: ");
        ToolManager.sendAutoKstSystemDevice(jsCallback);
    }
    //    sendReboot
    @JSMethod(uiThread = true)
    public void sendReboot(JSCallback jsCallback){
        LogUtil.w(TAG,"sendReboot: ");
        ToolManager.sendReboot(jsCallback);
    }
    //    sendOpenUpdateUI
    @JSMethod(uiThread = true)
    public void sendOpenUpdateUI(JSCallback jsCallback){
        LogUtil.w(TAG,"sendOpenUpdateUI: ");
        ToolManager.sendOpenUpdateUI(jsCallback);
    }
    //    sendOpenZoomUI
    @JSMethod(uiThread = true)
    public void sendOpenZoomUI(String text, JSCallback jsCallback){
        LogUtil.w(TAG,"sendOpenZoomUI: "+text);
        ToolManager.sendOpenZoomUI(text, jsCallback);
    }
    //    sendOpenZoomValue
    @JSMethod(uiThread = true)
    public void sendOpenZoomValue(String text, JSCallback jsCallback){
        LogUtil.w(TAG,"sendOpenZoomValue: "+text);
        ToolManager.sendOpenZoomValue(text, jsCallback);
    }
    //    sendPlayHistoryVideo
    @JSMethod(uiThread = true)
    public void sendPlayHistoryVideo(String atimedds, JSCallback jsCallback){
        LogUtil.w(TAG,"sendPlayHistoryVideo: "+atimedds);
        ToolManager.sendPlayHistoryVideo(atimedds, jsCallback);
    }

    /**
     * MQTT
     */
    @JSMethod(uiThread = true)
    public void mqttConnect(JSONObject param){
        LogUtil.d("MqttManager", "Mqtt 连接");
        // The four connection fields default to an empty string when absent, so connect always
        // receives non-null values. The AES key and vector get no default and may be null.
        String iotProductKey = param.getString("iotProductKey") == null ? "" : param.getString("iotProductKey");
        String iotDeviceName = param.getString("iotDeviceName")==null?"":param.getString("iotDeviceName");
        String iotDeviceSecret =param.getString("iotDeviceSecret") == null?"":param.getString("iotDeviceSecret");
        String channelHost = param.getString("channelHost") == null ? "" : param.getString("channelHost");

        //设备Mqtt动态密钥对的密钥
        String deviceAesKey = param.getString("deviceAesKey");
        //设备Mqtt动态密钥对的向量
        String deviceAesVector = param.getString("deviceAesVector");

        // Key and vector are set on the singleton before connect is called. Note that the vector
        // is passed first and the key second.
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).setAESKeyAndVector(deviceAesVector, deviceAesKey);
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).connect(iotProductKey, iotDeviceName, iotDeviceSecret, channelHost);
    }

    @JSMethod(uiThread = true)
    public void mqttDisconnect(){
        // Uses the same application-context singleton as mqttConnect, so it reaches the connection
        // that call opened.
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).disConnect();
    }

    @JSMethod(uiThread = true)
    public void registerMqttConnectState(JSCallback jsCallback){
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).setConnectStatusCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerMqttTopicNotify(JSCallback jsCallback){
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).setTopicNotifyCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void subscribeMqttTopic(JSONObject param, JSCallback jsCallback){
        String topic = param.getString("topic");
        // qos stays a string and defaults to "0". fastjson's getString turns a JSON number such as
        // 1 into "1".
        String qos = param.getString("qos") == null ? "0" : param.getString("qos");
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).subscribeTopic(topic, qos, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void unSubscribeMqttTopic(JSONObject param, JSCallback jsCallback){
        String topic = param.getString("topic");
        String qos = param.getString("qos") == null ? "0" : param.getString("qos");
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).unSubscribeTopic(topic, qos, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void subscribeMqttRPCTopic(JSONObject param, JSCallback jsCallback){
        String topic = param.getString("topic");
        // RPC subscriptions take no qos, unlike subscribeMqttTopic.
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).subscribeRPCTopic(topic, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void unSubscribeMqttRPCTopic(JSONObject param, JSCallback jsCallback){
        String topic = param.getString("topic");
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).unSubscribeRPCTopic(topic, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void mqttPublish(JSONObject param, JSCallback jsCallback){
        String topic = param.getString("topic");
        String qos = param.getString("qos") == null ? "0" : param.getString("qos");
        String requestData = param.getString("requestData");
        // requestData is passed as read and may be null when the key is missing. topic is not
        // checked either.
        MqttManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).publish(topic, qos, requestData, jsCallback);
    }

    @JSMethod(uiThread = true)
    public void playSelectAtmosphere(JSONObject param, JSCallback jsCallback){
        XGIMILOG.D("atmosphere option:" + param.toString());
        ToolManager.playSelectAtmosphere(param, jsCallback);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        Log.w(TAG, "onActivityPause: app: " + getActivity().getClass().getSimpleName());
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        Log.w(TAG, "onActivityCreate: app: " + getActivity().getClass().getSimpleName());
    }

    @Override
    public void onActivityResume() {
        // Logs before calling super, then lets the mirror code react to the page resuming.
        Log.w(TAG, "onActivityResume: app: " + getActivity().getClass().getSimpleName());
        super.onActivityResume();
        ToolManager.mirrorOnResume();
    }


    /**
     * Creates the shared Handler once, on the Activity's main looper. With no Activity the call
     * inside the try throws, the error is logged and the field stays null, so callers can receive
     * null.
     */
    private Handler initHandler() {
        try {
            if (mHandler == null) {
                Log.w(TAG, "initHandler: app: 创建了handler ");
                mHandler = new Handler(getActivity().getMainLooper()) {

                };
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.w(TAG, "initHandler: 异常" + e.getMessage());
        }
        return mHandler;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: app: " + getActivity().getClass().getSimpleName());
        // Forwards every result to MirrorProxy without filtering by request code.
        MirrorProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResultProxy(Intent intent, int requestCode) {
        // With no Activity the request is dropped silently, so no matching result reaches
        // onActivityResult.
        if (getActivity() != null){
            getActivity().startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Returns null whenever the Weex context is not an Activity.
     */
    private Activity getActivity(){
        if (mWXSDKInstance.getContext() instanceof Activity){
            return (Activity) mWXSDKInstance.getContext();
        }
        return null;
    }

    public void finishProxy() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context getContext() {
        // Answers the mirror host with the Activity, not the raw Weex context, so the value is
        // null when no Activity is behind the page.
        return getActivity();
    }

    @Override
    public WindowManager getWindowManagerProxy() {
        if (getActivity() != null) {
            return getActivity().getWindowManager();
        }
        return null;
    }

    @Override
    public void destroy() {
        // Logs the instance context, which need not be an Activity.
        Log.w(TAG, "destroy: app: " + mWXSDKInstance.getContext().getClass().getSimpleName());
        Log.w(TAG, "destroy: ");
        // Goes through getInstance, so the BLE singleton is torn down together with this module.
        BleManager.getInstance(mWXSDKInstance.getContext()).onDestroy();

        // Matches the registration in initMirror. The static Handler is left alone here; release
        // clears it.
        unregisterDeviceConnectedListener();
    }

    /**
     * Static and separate from destroy. It removes all pending callbacks and messages, then nulls
     * the field so the next initHandler builds a fresh Handler.
     */
    public static void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void initRegisterDeviceConnectedListener() {
        DeviceConnectManager.getInstance().registerDeviceConnectListener(this);
    }
    
    private void unregisterDeviceConnectedListener() {
        DeviceConnectManager.getInstance().unregisterDeviceConnectListener(this);
    }

    /**
     * Returns null before initHandler has succeeded and after release.
     */
    public static Handler getMainHandler() {
        return mHandler;
    }

    @Override
    public void onDeviceConnected(Object data) {
        if (data != null) {
            try {
                // The payload is cast to String. Any other type throws ClassCastException, which
                // the catch below only prints.
                String connectState = (String) data;

                // When dealHeartLoss returns true the state has been handled as a heartbeat event,
                // and nothing else runs.
                if (SearchDeviceManager.dealHeartLoss(connectState)){
                    return;
                }

                // Only the exact string "true" reports a connection, with empty strings for the
                // two extra values. "false" and any other string not consumed by dealHeartLoss is
                // dropped here.
                if ("true".equals(connectState)) {
                    SearchDeviceManager.connectDeviceStateChange(true, "", "");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
