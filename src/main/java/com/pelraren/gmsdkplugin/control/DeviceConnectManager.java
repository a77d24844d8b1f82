/*
 * Lazily created singleton that keeps a list of connection listeners and passes one change object
 * to each of them. Listeners join through registerDeviceConnectListener and leave through
 * unregisterDeviceConnectListener. Heartbeat broadcasts the strings "-9", "-3" and "true" through
 * notifyAllDeviceConnectChange. connectDevice asks the device proxy whether it is connected and,
 * if it is not, hands the activity to ToosUtil.isConnectTv.
 */
package com.pelraren.gmsdkplugin.control;

import android.app.Activity;

import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.ArrayList;

public class DeviceConnectManager {
    private static final String TAG = "DeviceConnectManager";

    /**
     * Holds the single instance that getInstance creates the first time it is called.
     */
    public static DeviceConnectManager mDownLoadManager;

    //监听设备链接状态
    private ArrayList<DeviceConnectListener> mListenerList = new ArrayList<>();

    private DeviceConnectManager() {

    }

    public static DeviceConnectManager getInstance() {
        if (mDownLoadManager == null) {
            synchronized (DeviceConnectManager.class) {
                if (mDownLoadManager == null) {
                    mDownLoadManager = new DeviceConnectManager();
                }
            }
        }
        return mDownLoadManager;
    }

    /**
     * Removes the listener only if it is present, so unregistering an unknown listener does
     * nothing.
     */
    public synchronized void unregisterDeviceConnectListener(DeviceConnectListener listener) {
        if (mListenerList != null && mListenerList.contains(listener)) {
            mListenerList.remove(listener);
            LogUtil.w(TAG, ".........   注销监听");
        }
    }

    /**
     * The contains check means a listener registered twice is still stored and notified only once.
     */
    public synchronized void registerDeviceConnectListener(DeviceConnectListener listener) {
        if (mListenerList != null && !mListenerList.contains(listener)) {
            mListenerList.add(listener);
            LogUtil.w(TAG, ".........   注册监听 listener: " + listener);
        }
    }

    public interface DeviceConnectListener {
        void onDeviceConnected(Object connect);
    }

    /**
     * Calls each listener in registration order on the caller's thread with the same object, and
     * logs each call.
     */
    public void notifyAllDeviceConnectChange(Object object) {
        LogUtil.w(TAG, "开始通知监听  object: " + object);
        if (mListenerList != null && mListenerList.size() >= 0) {
            for (DeviceConnectListener listener : mListenerList) {
                listener.onDeviceConnected(object);
                LogUtil.w(TAG, "遍历监听 listener: " + listener);
            }
        }
    }

    /**
     * Returns true only when the proxy reports no connection and isConnectTv returns without
     * throwing. It returns false when a device is already connected or when any exception is
     * caught and printed.
     */
    public boolean connectDevice(Activity context) {
        boolean retnValue = false;
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                ToosUtil.getInstance().isConnectTv(context);
                retnValue = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retnValue;
    }
}
