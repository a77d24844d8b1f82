/*
 * Singleton that searches for TVs through the device proxy and picks one to connect to.
 * startSearchDevice clears the results, starts a search and arms a one-shot timeout message. Each
 * found device is recorded, and a name containing "_smartconnect" ends the wait at once. When the
 * timeout fires, the search stops and a target is chosen: in smart-connect mode, the first
 * "_smartconnect" device; otherwise a single result or the IP saved under "connected_device_ip".
 * While smart-connect mode stays on, the search restarts. A successful connection updates shared
 * state and notifies DeviceConnectManager.
 */
package com.pelraren.gmsdkplugin.bluetooth.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelraren.database.bean.device.GMDevice;
import com.pelraren.control.bean.vcontrol.AuthCode;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.callback.IGMDeviceConnectedListener;
import com.pelraren.control.callback.IGMDeviceFoundListener;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.base.IGMDeviceProxy;
import com.pelraren.gmsdkplugin.control.DeviceConnectManager;
import com.pelraren.gmsdkplugin.moduletool.constant.Constants;
import com.pelraren.gmsdkplugin.moduletool.constant.SaveData;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.utils.DeviceUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.pelraren.gmsdkplugin.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ControlTvUtils {

    private static final String TAG = "SmartConnect";

    public static ControlTvUtils mControlTvUtils;
    /**
     * Holds the reference AllUtils.mContext had when this class was initialised; later changes to
     * that field are not seen here.
     */
    public static Context mContext = AllUtils.mContext;

    public static final String SMART_CONNECT = "_smartconnect";

    public static final int MUSIC_PLAY_ACTION = 20000;
    private List<GMDevice> mSearchResultList = new ArrayList<>();
    /**
     * Kept so the timeout handler can restart the search with the same window.
     */
    private long mDelayTime;
    /**
     * True means smart-connect mode. It is cleared once a connect command goes to a
     * "_smartconnect" device, and BluetoothConnectManager reads it through isConnectTvNet() to
     * choose between failing now and waiting 10 s more.
     */
    private boolean mConnectTvNet;
    private String mPhoneName = "";
    private String mPhoneUid = "";
    /**
     * Receives every connection started by connectDeviceByIP; a null device is ignored.
     */
    private IGMDeviceConnectedListener mDeviceConnectedListener = new IGMDeviceConnectedListener() {
        @Override
        public void onDeviceConnected(GMDevice gmDevice) {
            if (gmDevice == null) {
                return;
            }
            try {
                //设备版本过低时提示升级
                if (gmDevice != null && gmDevice.getVersionCode() <= 20000) {
                    AllUtils.showToast(AllUtils.TV_NEED_UPDATE);
                }
                GMDeviceProxyFactory.createDeviceProxy().setNetChangeIsConnectToDevice(true);
                // Stores the Wi-Fi name the phone is on at the moment the TV connects.
                Constants.CONNECT_TV_WIFI_NAME = NetworkUtils.getWifiName();
                LogUtil.w(TAG, "..................*****************连接设备成功*******:  " + "设备ip: " + gmDevice.getIp() + "  设备名： " + gmDevice.getName());
                if (gmDevice != null && gmDevice.getMac() != null) {
                    SaveData.getInstance().deviceMac = gmDevice.getMac();
                }
                // Kept in its own try so a failure to fetch the app list does not skip the
                // connection notification below.
                try {
                    DeviceUtils.getDeviceAppList();
                    LogUtil.w(TAG, "..................连接设备成功后获取app列表:  ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DeviceConnectManager.getInstance().notifyAllDeviceConnectChange("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private ControlTvUtils() {

    }

    public boolean isConnectTvNet() {
        return mConnectTvNet;
    }

    public void setConnectTvNet(boolean connectTvNet) {
        mConnectTvNet = connectTvNet;
    }

    public static ControlTvUtils getInstance() {
        if (mControlTvUtils == null) {
            synchronized (ControlTvUtils.class) {
                if (mControlTvUtils == null) {
                    mControlTvUtils = new ControlTvUtils();
                }
            }
        }
        return mControlTvUtils;
    }

    public void setPhoneInfo(String phoneName, String phoneUid) {
        mPhoneName = phoneName;
        mPhoneUid = phoneUid;
    }

    public void startSearchDevice(long delayTime, boolean connectTvNet) {
        mDelayTime = delayTime;
        mConnectTvNet = connectTvNet;
        IGMDeviceProxy deviceProxy = GMDeviceProxyFactory.createDeviceProxy();
        if (mSearchResultList != null) {
            mSearchResultList.clear();
        }
        try {
            LogUtil.w(TAG, "..................startSearchDevice:  手机热点是否开启： " + NetworkUtils.isWifiApEnabled(AllUtils.mContext));
            // The second argument tells the proxy whether the phone's hotspot is on when the
            // search begins.
            deviceProxy.searchDevice(mDeviceFoundListener, NetworkUtils.isWifiApEnabled(AllUtils.mContext));
            // Armed only after the search starts; if searchDevice throws, no timeout is queued, so
            // no restart happens either.
            setSearchTimeOut(delayTime);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as startSearchDevice, including the restart in smart-connect mode.
     */
    public void startSearchDeviceOnlyOne(long delayTime, boolean connectTvNet) {
        mDelayTime = delayTime;
        mConnectTvNet = connectTvNet;
        IGMDeviceProxy deviceProxy = GMDeviceProxyFactory.createDeviceProxy();
        if (mSearchResultList != null) {
            mSearchResultList.clear();
        }
        try {
            LogUtil.w(TAG, "..................startSearchDevice:  手机热点是否开启： " + NetworkUtils.isWifiApEnabled(AllUtils.mContext));
            deviceProxy.searchDevice(mDeviceFoundListener, NetworkUtils.isWifiApEnabled(AllUtils.mContext));
            setSearchTimeOut(delayTime);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
        }
    }

    private IGMDeviceFoundListener mDeviceFoundListener = new IGMDeviceFoundListener() {
        @Override
        public void onDeviceFound(GMDevice gmDevice) {
            // Duplicates are detected with GMDevice.equals, so a device reported twice is stored
            // once.
            if (!mSearchResultList.contains(gmDevice)) {
                mSearchResultList.add(gmDevice);
                LogUtil.w(gmDevice.toString());
            }

            if (gmDevice != null && !TextUtils.isEmpty(gmDevice.getName()) && gmDevice.getName().contains(SMART_CONNECT)) {
                // A zero delay makes the timeout handler run as soon as the looper reaches it,
                // ending the search early.
                setSearchTimeOut(0);
            }

            LogUtil.e(TAG, "..................找到设备=============mDeviceFoundListener: " + gmDevice.toString());
        }
    };

    public void setSearchTimeOut(long delayTime) {
        // Removing first keeps at most one timeout queued; each call restarts the countdown.
        mSearchTimeOutHandler.removeMessages(0);
        mSearchTimeOutHandler.sendEmptyMessageDelayed(0, delayTime);
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that first creates this singleton.
     */
    public Handler mSearchTimeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogUtil.w(TAG, "..................mSearchTimeOutHandler:  " + (mConnectTvNet));
                mSearchTimeOutHandler.removeMessages(0);
                IGMDeviceProxy deviceProxy = GMDeviceProxyFactory.createDeviceProxy();
                deviceProxy.stopSearchDevice();
                // Zero results also take this branch; the loop does nothing, and in smart-connect
                // mode the search simply restarts.
                if (mSearchResultList.size() != 1) {
                    String connectedDeviceIp = SpUtils.getString(mContext, "connected_device_ip", "");
                    LogUtil.w(TAG, "..................链接设备保存的ip:  " + (connectedDeviceIp));
                    // Example: with results [A "tv", B "tv_smartconnect"] in smart-connect mode, A
                    // fails the name test and the saved-IP test needs the mode off, so B gets the
                    // connect and the loop stops. With the mode off, the first device whose IP
                    // equals the saved one is connected.
                    for (int i = 0; i < mSearchResultList.size(); i++) {
                        if (!TextUtils.isEmpty(mSearchResultList.get(i).getName()) && mSearchResultList.get(i).getName().contains(SMART_CONNECT) && mConnectTvNet) {
                            LogUtil.w(TAG, "..................搜索到设备:3333333333333333 ^^^^^^^^^^^^^^^^^^^^^^^^开始连接设备 设备ip:  " + "Send Connect Cmd To" + mSearchResultList.get(i).getIp() + " 设备名名称：" + mSearchResultList.get(i).getName() + "");
                            connectDeviceByIP(mSearchResultList.get(i).getIp());
                            // Clearing the mode stops the restart below and tells
                            // BluetoothConnectManager a connect is in flight.
                            mConnectTvNet = false;
                            break;
                        }
                        if (connectedDeviceIp != null && !"".equals(connectedDeviceIp)) {
                            if (mSearchResultList.get(i).getIp().equals(connectedDeviceIp) && !mConnectTvNet) {
                                try {
                                    connectDeviceByIP(connectedDeviceIp);
                                    LogUtil.w(TAG, "..................匹配到的设备开始链接:  " + connectedDeviceIp);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(mSearchResultList.get(0).getName()) && mSearchResultList.get(0).getName().contains(SMART_CONNECT) && mConnectTvNet) {
                        LogUtil.w(TAG, "..................搜索到设备:222222222 ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^开始连接设备 设备ip:  " + "Send Connect Cmd To" + mSearchResultList.get(0).getIp() + " 设备名名称：" + mSearchResultList.get(0).getName() + "");
                        connectDeviceByIP(mSearchResultList.get(0).getIp());
                        mConnectTvNet = false;
                        // Returns before the saved-IP update and the restart.
                        return;
                    }
                    try {
                        // In smart-connect mode a lone non-"_smartconnect" device is not
                        // connected, but its IP is still saved and the search restarts.
                        if (!mConnectTvNet) {
                            connectDeviceByIP(mSearchResultList.get(0).getIp());
                        }
                        SpUtils.putString(mContext, "connected_device_ip", mSearchResultList.get(0).getIp());
                        LogUtil.w(TAG, "..................1111链接设备唯一一个 ip:  " + mSearchResultList.get(0).getIp());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Repeats every mDelayTime, for example 8000 ms, until a smart-connect device is
                // contacted or stopSearchDevice cancels the timeout.
                if (mConnectTvNet) {
                    startSearchDevice(mDelayTime, true);
                    LogUtil.w(TAG, "..................重复搜索:  ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void stopSearchDevice() {
        LogUtil.w(TAG, " stopSearchDevice===========================================================  ：");
        if (mSearchTimeOutHandler != null) {
            mSearchTimeOutHandler.removeMessages(0);
        }
        IGMDeviceProxy deviceProxy = GMDeviceProxyFactory.createDeviceProxy();
        deviceProxy.stopSearchDevice();
        // Also clears the phone name and uid, so setPhoneInfo must run again before the next
        // connect sends them.
        release();
    }

    public void connectDeviceByIP(final String ip) {
        try {
            // Carries the phone name and uid from setPhoneInfo; both are empty after release().
            AuthCode authCode = new AuthCode(ip, -1, mPhoneName, mPhoneUid, null, 0);

            // The result arrives only through mDeviceConnectedListener; exceptions thrown here are
            // printed and dropped.
            GMDeviceProxyFactory.createDeviceProxy().connectDeviceWithoutAuth(ip, mDeviceConnectedListener, 10000, authCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        mPhoneName = "";
        mPhoneUid = "";
    }
}
