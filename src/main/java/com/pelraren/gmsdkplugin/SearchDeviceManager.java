/*
 * Bridges a Weex page's JS side to the device SDK. It runs device searches, starts connections
 * with or without auth, and pushes connection state, heartbeat loss and network stats back to JS.
 * Search results go to the callback passed with each search call: each found device is added to a
 * list made for that call, and the whole list is resent. Connection events all go through one
 * static callback, which the first connect call installs and release clears. Connect, disconnect,
 * heartbeat and network-stat reports therefore share that callback, and the string codes declared
 * here are the stateCode values sent to JS on failure.
 */
package com.pelraren.gmsdkplugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.evmenex.mirror.MirrorManager;
import com.pelraren.database.bean.device.GMDevice;
import com.pelraren.control.callback.IGMDeviceFoundListener;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.control.Heartbeat;
import com.pelraren.gmsdkplugin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDeviceManager {

    public static final String TAG = "SearchDeviceManager";
    public static final String DEVICE_BROWSER = "DeviceBrowser";
    public static final String BROWSER_STARTED = "BrowserStarted";
    private static final String BROWSER_STOPPED = "BrowserStopped";

    private static final String TIME_OUT = "time out";


    /**
     * Shared by connectDeviceStateChange, uploadNetStatus and both connect methods. The connect
     * methods set it only while it is null, so a later call's callback is ignored until release()
     * clears it.
     */
    private static JSCallback sConnectDeviceJsCallback;

    public static JSCallback getConnectDeviceJsCallback() {
        return sConnectDeviceJsCallback;
    }

    public static void setConnectDeviceJsCallback(JSCallback connectDeviceJsCallback) {
        sConnectDeviceJsCallback = connectDeviceJsCallback;
    }


    //设备连接失败的类型
    //dest ip is empty
    public final static String DEVICE_DISCONNECT = "-1";
    public final static String DEVICE_DISCONNECT_DETAIL = "dest ip is empty";

    //用户主动断开
    public final static String DEVICE_DISCONNECT_BY_USER = "-2";
    public final static String DEVICE_DISCONNECT_BY_USER_DETAIL = "Manual disconnect";
    //网络波动 断开
    public final static String DEVICE_DISCONNECT_BY_HEART_UDP = "-3";
    public final static String DEVICE_DISCONNECT_BY_HEART_UDP_DETAIL = "UDP heart loss";
    public final static String DEVICE_DISCONNECT_BY_HEART_TCP = "-9";
    public final static String DEVICE_DISCONNECT_BY_HEART_TCP_DETAIL = "TCP heart loss";
    //网络超时 断开
    public final static String DEVICE_DISCONNECT_BY_TIMEOUT = "-4";

    //连接状态指令回传 断开
    public final static String DEVICE_DISCONNECT_WHEN_INTERRUPT = "-7";
    public final static String DEVICE_DISCONNECT_WHEN_INTERRUPT_READ_DETAIL = "TCP read error";
    //其他设备建立了连接
    public final static String DEVICE_DISCONNECT_WHEN_SWITCH_DEVICE = "-8";
    //开始连接时 socket连接失败的情况
    public final static String DEVICE_DISCONNECT_WHEN_TRY_CONNECT = "-6";


    /**
     * The timeout is in seconds, as the proxy's search takes it. With a
     * timeout of 0 or less, no onTimeOut is given, so BrowserStopped is sent only if starting the
     * search throws.
     */
    public static void searchDevice(JSONObject jsonObject, JSCallback jsCallback) {
        // A fresh list for each search call. The listener, the timeout handler and the error path
        // all report from it, so each report carries every device found so far in this search.
        final List<GMDevice> list = new ArrayList<>();
        // fastjson's getIntValue gives 0 when the key is missing, which selects the branch with no
        // timeout.
        int timeout = jsonObject.getIntValue("timeout");
        XGIMILOG.D(TAG, "searchDevice: timeOut:" + timeout);
        try {
            // Runs before the proxy search starts. If it throws, the search is skipped and the
            // catch reports the empty list followed by BrowserStopped.
            MirrorManager.getInstance().reSearchDevice(false);
            if (timeout <= 0) {
                GMDeviceProxyFactory.createDeviceProxy().searchDevice(new IGMDeviceFoundListener() {
                    @Override
                    public void onDeviceFound(GMDevice gmDevice) {
                        XGIMILOG.D("search device result back without timeout param");
                        deviceFind(gmDevice,list,jsCallback);
                    }
                });
            } else {
                GMDeviceProxyFactory.createDeviceProxy().searchDevice(new IGMDeviceFoundListener() {
                    @Override
                    public void onDeviceFound(GMDevice gmDevice) {
                        XGIMILOG.D("search device result back with timeout param");
                        deviceFind(gmDevice,list,jsCallback);
                    }
                    @Override
                    public void onTimeOut() {
                        XGIMILOG.D("search device result timeout ");
                        // The final list is sent before BrowserStopped, so JS already has the last
                        // results when it learns the search ended.
                        CommonUtils.deviceResult(list, DEVICE_BROWSER, jsCallback);
                        CommonUtils.callBackCommon(false, BROWSER_STOPPED, null, jsCallback);

                    }
                }, timeout, CommonUtils.isWifiApEnabled()); // the search takes seconds
            }
        } catch (Exception e) {
            XGIMILOG.E("search device error:" + e.getLocalizedMessage());

            CommonUtils.deviceResult(list, DEVICE_BROWSER, jsCallback);
            CommonUtils.callBackCommon(false, BROWSER_STOPPED, null, jsCallback);
        }
    }


    /**
     * Skips null and any device already in the list, as judged by GMDevice.equals. Only a new
     * device triggers a report, and that report is the whole list. Example: finding A, A, then B
     * gives two reports, [A] and then [A, B].
     */
    private static void deviceFind(GMDevice gmDevice,List<GMDevice> list,JSCallback jsCallback) {
        if (gmDevice != null && !list.contains(gmDevice)) {
            list.add(gmDevice);
            CommonUtils.deviceResult(list, DEVICE_BROWSER, jsCallback);
        }
        XGIMILOG.D(TAG, "deviceFind  name: gmDevice " + gmDevice + " list size:" + list.size());
    }


    /**
     * When connected, sends success with {state:1} and an empty message. Otherwise sends a failure
     * carrying the stateCode (such as "-3") and the detail text. uploadNetStatus sends success
     * with state 2 on the same callback.
     */
    public static void connectDeviceStateChange(boolean isConnected, String stateCode, String detail) {
        XGIMILOG.D("notify connect status to js is connected? " + isConnected + " callback:" + (sConnectDeviceJsCallback != null));
        if (isConnected) {
            Map<String, Integer> m = new HashMap<>();
            m.put("state", 1);
            CommonUtils.callBackCommon(true, "", m, sConnectDeviceJsCallback);
        } else {
            XGIMILOG.E("notify connect status to js stateCode:" + stateCode + " detail:" + detail);
            CommonUtils.callBackCommonWithMsgCode(false, stateCode, detail, null, sConnectDeviceJsCallback);
        }
    }

    /**
     * Returns true, after notifying JS with the matching detail, only for the UDP (-3) or TCP (-9)
     * heartbeat-loss codes. Null, empty or any other code returns false and sends nothing.
     */
    public static boolean dealHeartLoss(String stateCode) {
        // 属于udp分支 或者属于tcp分支
        if (TextUtils.isEmpty(stateCode)) {
            return false;
        }

        if (stateCode.equals(DEVICE_DISCONNECT_BY_HEART_UDP)) {
            connectDeviceStateChange(false, stateCode, DEVICE_DISCONNECT_BY_HEART_UDP_DETAIL);
            return true;

        } else if (stateCode.equals(DEVICE_DISCONNECT_BY_HEART_TCP)) {
            connectDeviceStateChange(false, stateCode, DEVICE_DISCONNECT_BY_HEART_TCP_DETAIL);
            return true;
        }

        return false;
    }

    public static void connectDeviceWithAuth(JSONObject jsonObject, JSCallback jsCallback) {
        if (sConnectDeviceJsCallback == null) {
            sConnectDeviceJsCallback = jsCallback;
        }
        boolean isTcp = false;
        String ip = "";
        int timeout = 0;
        int port = 0;
        // The three reads share one try, so an exception in an earlier read leaves the later ones
        // at their defaults (false, empty string, 0). The timeout is only logged in this method.
        try {
            isTcp = jsonObject.getBoolean("isTcp");
            ip = jsonObject.getString("ip");
            timeout = jsonObject.getIntValue("timeout");
        } catch (Exception e) {
            XGIMILOG.E("error isTcp:" + e.getLocalizedMessage());
        }
        try {
            // Read in its own try, so a missing port (a null Integer being unboxed) leaves port at
            // 0 without losing isTcp, ip or timeout.
            port = jsonObject.getInteger("port");
        } catch (Exception e) {
            XGIMILOG.E("error port:" + e.getLocalizedMessage());
        }

        XGIMILOG.D("connect device from js with auth ip:" + ip + " timeOut: " + timeout+ " isTcp:"+isTcp+" port:"+port);
        // The proxy's transport and target are set before ToolManager connects. ToolManager is
        // given the shared callback, not jsCallback.
        GMDeviceProxyFactory.createDeviceProxy().setUseTcp(isTcp, ip, port);
        try {
            CommonUtils.setConnectDeviceWifiName();
            ToolManager.connectDeviceWithAuth(jsonObject, sConnectDeviceJsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure goes to the shared callback, which may have been installed by an earlier
            // call rather than coming from this call's jsCallback.
            CommonUtils.callBackCommonFail(sConnectDeviceJsCallback);
        }
    }


    /**
     * Same parsing, proxy setup and failure handling as connectDeviceWithAuth; only the
     * ToolManager connect method differs.
     */
    public static void connectDeviceWithoutAuth(JSONObject jsonObject, JSCallback jsCallback) {
        if (sConnectDeviceJsCallback == null) {
            sConnectDeviceJsCallback = jsCallback;
        }
        boolean isTcp = false;
        String ip = "";
        int timeout = 0;
        int port = 0;
        try {
            isTcp = jsonObject.getBoolean("isTcp");
            ip = jsonObject.getString("ip");
            timeout = jsonObject.getIntValue("timeout");
        } catch (Exception e) {
            XGIMILOG.E("error isTcp:" + e.getLocalizedMessage());
        }
        try {
            port = jsonObject.getInteger("port");
        } catch (Exception e) {
            XGIMILOG.E("error port:" + e.getLocalizedMessage());
        }
        XGIMILOG.D("connect device from js direct to connect:" + ip + " timeOut: " + timeout+ " isTcp:"+isTcp+" port:"+port);
        GMDeviceProxyFactory.createDeviceProxy().setUseTcp(isTcp, ip, port);
        try {
            CommonUtils.setConnectDeviceWifiName();
            ToolManager.connectDeviceWithoutAuth(jsonObject, sConnectDeviceJsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(sConnectDeviceJsCallback);
        }
    }

    /**
     * Reports only success or failure to the given callback; no BrowserStopped message is sent
     * from here.
     */
    public static void stopSearchDevice(JSCallback jsCallback) {
        try {
            GMDeviceProxyFactory.createDeviceProxy().stopSearchDevice();
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    public static void release() {
        // Once this is null, the next connect call installs its own callback.
        sConnectDeviceJsCallback = null;
    }

    public static void disconnectDevice() {
        // The heartbeat timer is stopped before the proxy disconnects. JS is then told of a manual
        // disconnect with code -2.
        Heartbeat.getInstance().stopTimer();
        GMDeviceProxyFactory.createDeviceProxy().disconnectDevice("");
        connectDeviceStateChange(false, DEVICE_DISCONNECT_BY_USER, DEVICE_DISCONNECT_BY_USER_DETAIL);
    }

    public static void enableHeartBit(JSONObject parseObject) {
        if (parseObject != null) {
            // getBooleanValue gives false when the key is missing, so an absent enable stops the
            // timer. A null object changes nothing.
            boolean enable = parseObject.getBooleanValue("enable");
            XGIMILOG.D("heart beat enable :" + enable);
            if (enable) {
                Heartbeat.getInstance().startTimer();
            } else {
                Heartbeat.getInstance().stopTimer();
            }
        }
    }

    /**
     * Sent as success with state 2; the std argument is stored under the key variance.
     */
    public static void uploadNetStatus(long avg, long std) {
        JSONObject m = new JSONObject();
        m.put("state", 2);
        m.put("average", avg);
        m.put("variance", std);
        CommonUtils.callBackCommon(true, "", m, sConnectDeviceJsCallback);
    }

}
