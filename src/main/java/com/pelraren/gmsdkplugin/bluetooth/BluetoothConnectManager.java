/*
 * Drives a phone-to-TV network handoff: Wi-Fi credentials go to ConnectTvNet, then one shared
 * Handler schedules a device search after 3 s and a failure check after 65 s. A listener
 * registered with DeviceConnectManager reports success when the device proxy says it is connected,
 * and that cancels the pending tasks. connectTvNetSuccessFul is the shared outcome flag: 0
 * pending, 1 success, 2 failure. Whichever outcome sets it first blocks the other, and the
 * callback is cleared after its single call. release() cancels the tasks and unregisters the
 * listener.
 */
package com.pelraren.gmsdkplugin.bluetooth;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.bluetooth.utils.BluetoothUtilsKt;
import com.pelraren.gmsdkplugin.bluetooth.utils.ConnectTvNet;
import com.pelraren.gmsdkplugin.bluetooth.utils.ControlTvUtils;
import com.pelraren.gmsdkplugin.bluetooth.utils.NetworkUtils;
import com.pelraren.gmsdkplugin.callback.OnStateCallBack;
import com.pelraren.gmsdkplugin.control.DeviceConnectManager;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

public class BluetoothConnectManager {
    private static final String TAG = "SmartConnect";
    /**
     * Lazily created single instance returned by getInstance().
     */
    private static BluetoothConnectManager sBluetoothConnectManager;
    /**
     * Static and created only once, with the Activity passed on the first send; later sends reuse
     * it, even with a different Activity.
     */
    private static ConnectTvNet connectTvNet;
    /**
     * Only defers Runnables; release() sets it to null and the next three-argument-plus send
     * recreates it.
     */
    private Handler mHandler = new BluetoothHandler();
    /**
     * 总的超时时间
     */
    private static final int connectTvNetTimeOutTime = 65000;
    /**
     * 单次超时时间
     */
    private static final int connectTvNetVeryTime = 10000;

    /**
     * 搜索超时时间
     */
    private static final int connectTvNetStartTimeSearch = 8000;
    /**
     * 轮询时间
     */
    private static final int connectTvNetIntervalTime = 3000;

    /**
     * 0:未成功也未失败
     * 1：连接成功
     * 2：连接失败
     */
    private int connectTvNetSuccessFul = 0;

    private BluetoothDeviceConnectListener mBluetoothDeviceConnectListener;

    private OnStateCallBack mOnStateCallBack;
    private Activity mActivity;

    private BluetoothConnectManager() {
    }

    public static BluetoothConnectManager getInstance() {
        // The lock is taken only while no instance exists yet; after that the field is returned
        // directly.
        if (sBluetoothConnectManager == null) {
            synchronized (BluetoothConnectManager.class) {
                if (sBluetoothConnectManager == null) {
                    sBluetoothConnectManager = new BluetoothConnectManager();
                }
            }
        }
        return sBluetoothConnectManager;
    }

    public static boolean getNetIsConnect() {
        boolean isConnect = false;
        // Gives true only when Wi-Fi is not connected and the phone's hotspot is off; if either is
        // active the result is false.
        if (!NetworkUtils.isWifiConnected() && !NetworkUtils.isWifiApEnabled(AllUtils.mContext)) {
            isConnect = true;
        }
        return isConnect;
    }

    public static boolean checkBluetoothIsNotEnable() {
        // Uses the variant that never prompts the user, so this only reports whether the adapter
        // is missing or disabled.
        boolean flag = BluetoothUtilsKt.checkBluetoothIsNotEnable();
        return flag;
    }

    /**
     * 发送wifi名称密码，连接电视wifi
     *
     * @param wifiName
     * @param wifiPassword
     * @param phoneName
     * @param phonUid
     * @param mActivity
     * @param mOnStateCallBack
     */

    public void sendWifiPasswordToTv(String wifiName, String wifiPassword, String phoneName, String phonUid, Activity mActivity, OnStateCallBack mOnStateCallBack) {
        this.mActivity = mActivity;
        // Resets the outcome to pending so a success or failure from an earlier run does not block
        // this run's callback.
        connectTvNetSuccessFul = 0;
        this.mOnStateCallBack = mOnStateCallBack;
        if (connectTvNet == null) {
            connectTvNet = new ConnectTvNet(mActivity);
        }
        // Needed after release(), which nulls the handler.
        if (mHandler == null) {
            mHandler = new BluetoothHandler();
        }
        // Drops search and timeout tasks still pending from an earlier run.
        mHandler.removeCallbacksAndMessages(null);

        // ControlTvUtils.connectDeviceByIP puts this name and uid into the AuthCode it sends.
        ControlTvUtils.getInstance().setPhoneInfo(phoneName, phonUid);

        // A fresh listener replaces the one held in mBluetoothDeviceConnectListener; release()
        // unregisters whichever one is stored there.
        registerDeviceConnectListener();

        connectTvNet.sendWifiPasswordToTv(wifiName, wifiPassword);

        // After 3000 ms, searches for up to 8000 ms in smart-connect mode, so ControlTvUtils keeps
        // re-searching until it sends a connect to a "_smartconnect" device.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ControlTvUtils.getInstance().startSearchDevice(connectTvNetStartTimeSearch, true);
            }
        }, connectTvNetIntervalTime);

        // Fires 65000 ms after the send unless a successful connection or release() has removed it
        // first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!checkActivityIsDestroyed()) {

                    // The flag turns false once ControlTvUtils has sent a connect command to a
                    // smart-connect TV. The code then allows another 10000 ms (75 s in all) for
                    // the connection to report back before failing. If the flag is still true, the
                    // search never found the TV and failure is immediate.
                    if (!(ControlTvUtils.getInstance().isConnectTvNet())) {
                        LogUtil.w(TAG, " 连接超时===========================================================  正在连接：");
                        // release() may have nulled the handler between scheduling and running.
                        if (mHandler == null) {
                            return;
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                connectTvNetFail();
                            }
                        }, connectTvNetVeryTime);
                    } else {
                        LogUtil.w(TAG, " 连接超时===========================================================  已经超时：");
                        connectTvNetFail();
                    }
                }
            }
        }, connectTvNetTimeOutTime);
    }

    /**
     * @param wifiName
     * @param wifiPassword
     * @param mActivity
     * @param callBack
     */
    public void sendWifiPasswordToTv(String wifiName, String wifiPassword, Activity mActivity, OnStateCallBack callBack) {
        // This overload sets up no timers, search, listener or outcome flag; the result goes
        // straight from ConnectTvNet to the callback.
        this.mActivity = mActivity;
        if (connectTvNet == null) {
            connectTvNet = new ConnectTvNet(mActivity);
        }
        connectTvNet.sendWifiPasswordToTv(wifiName, wifiPassword, callBack);
    }

    private void registerDeviceConnectListener() {
        mBluetoothDeviceConnectListener = new BluetoothDeviceConnectListener();
        DeviceConnectManager.getInstance().registerDeviceConnectListener(mBluetoothDeviceConnectListener);
    }

    private class BluetoothDeviceConnectListener implements DeviceConnectManager.DeviceConnectListener {

        @Override
        public void onDeviceConnected(Object object) {
            LogUtil.w(TAG, " onDeviceConnected BluetoothDeviceConnectListener ===========================================================  连接成功：");

            // Ignores the notification when the screen is gone or the proxy does not report a live
            // connection.
            if (!checkActivityIsDestroyed() && GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {

                connectTvNetSuccess();
                LogUtil.w(TAG, " onDeviceConnected BluetoothDeviceConnectListener 发送结束指令");

                // Drops the pending search and the 65 s and 75 s failure checks once success is
                // reported.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }

        }
    }

    private void connectTvNetFail() {

        LogUtil.w(TAG, " connectTvNetFail===========================================================  连接失败：  mOnStateCallBack: " + mOnStateCallBack);

        // With the Activity gone, it returns before stopping the search or changing the flag.
        if (checkActivityIsDestroyed()) {
            return;
        }
        LogUtil.w(TAG, " connectTvNetFail===========================================================  连接失败：2222  connectTvNetSuccessFul : " + connectTvNetSuccessFul);
        // Also clears the phone name and uid held by ControlTvUtils, because its stopSearchDevice
        // calls release().
        ControlTvUtils.getInstance().stopSearchDevice();
        // A success already recorded wins, so a late timeout does not report failure.
        if (connectTvNetSuccessFul == 1) {
            return;
        }
        if (mOnStateCallBack != null) {
            mOnStateCallBack.state(false);
            mOnStateCallBack = null;
        }
        connectTvNetSuccessFul = 2;

    }

    private boolean checkActivityIsDestroyed() {
        // A null Activity counts as destroyed, so nothing is reported before a send has stored
        // one.
        return mActivity == null || mActivity.isDestroyed();
    }

    private void connectTvNetSuccess() {
        LogUtil.w(TAG, " connectTvNetSuccess===========================================================  连接成功：111  connectTvNetSuccess : " + connectTvNetSuccessFul + "  mOnStateCallBack: " + mOnStateCallBack);

        if (checkActivityIsDestroyed()) {
            return;
        }

        LogUtil.w(TAG, " connectTvNetSuccess===========================================================  连接成功：222  connectTvNetSuccess : " + connectTvNetSuccessFul);

        ControlTvUtils.getInstance().stopSearchDevice();
        // A failure already recorded wins over a late connection.
        if (connectTvNetSuccessFul == 2) {
            return;
        }
        if (connectTvNet != null) {
            // Tells the TV over ConnectTvNet that the handoff finished, before the caller is told.
            connectTvNet.sendConnectTvSuccessCmd();
        }
        if (mOnStateCallBack != null) {
            mOnStateCallBack.state(true);
            mOnStateCallBack = null;
        }
        connectTvNetSuccessFul = 1;
    }

    /**
     * Any error during teardown is only printed, so release() never throws.
     */
    public void release() {

        try {

            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
            // Leaves the outcome at pending, so the next send starts clean.
            connectTvNetSuccessFul = 0;
            ControlTvUtils.getInstance().stopSearchDevice();

            DeviceConnectManager.getInstance().unregisterDeviceConnectListener(mBluetoothDeviceConnectListener);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds no message handling; it serves only as the queue for postDelayed Runnables.
     */
    static class BluetoothHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
