/*
 * Wraps a remote Bluetooth service behind plain Java calls by forwarding each request to an
 * IXDgimiBluetooth proxy. The constructors resolve that proxy: first synchronously from
 * ServiceManager, otherwise by binding asynchronously through the Context, in which case the proxy
 * stays null until onServiceConnected runs. Calls made right after construction may therefore
 * return fallbacks. Every public method checks the proxy for null, forwards the call, and on any
 * exception prints the stack trace, logs, and returns a fixed fallback (false, null, 0 or -1). The
 * proxy field is the only state shared between the lookup, the connection callbacks and the
 * forwarding methods.
 */
package com.pelraren.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class XDBluetoothManager {

    private final String TAG = "pelraren_bluetooth_XDBluetoothManager";
    /**
     * Setting both the action and the package makes the bind intent explicit, pointing at a single
     * service app.
     */
    public static final String PELRAREN_BTSERVER_ACTION = "com.pelraren.bluetooth.IXDgimiBluetooth";
    public static final String PELRAREN_BTSERVER_PACKAGE_NAME = "com.pelraren.bluetoothservice";

    /**
     * Stays null with the no-argument constructor, which leaves the bind fallback unavailable.
     */
    private Context mContext = null;
    /**
     * Set by getBtProxy or onServiceConnected and cleared by onServiceDisconnected. While it is
     * null, every forwarding method returns its fallback without calling out.
     */
    private IXDgimiBluetooth xbtProxy = null;


    /**
     * Without a Context, only the ServiceManager lookup can succeed. If it fails, this instance
     * keeps a null proxy, because getBtProxy is not called again in this class.
     */
    public XDBluetoothManager() {
        getBtProxy();
    }

    public XDBluetoothManager(Context context) {
        mContext = context;
        getBtProxy();
    }

    /**
     * Prefers the system service registered under "pelraren_bluetooth_service"; only when that lookup
     * returns null does it fall back to binding the app-side service by action and package.
     */
    private void getBtProxy() {
        // Returns null when no service is registered under this name, which sends control to the
        // bind fallback below.
        IBinder btBinder = ServiceManager.getService("pelraren_bluetooth_service");
        if (btBinder != null) {
            try {
                xbtProxy = IXDgimiBluetooth.Stub.asInterface(btBinder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns even when asInterface threw, so a found binder never leads to a bind
            // attempt.
            return;
        }
        // 系统服务不存在时，通过 bindService 绑定蓝牙服务
        if (mContext != null) {
            Log.d(TAG, "PELRAREN service doesn't exist!! bind bt service");
            Intent btIntent = new Intent();
            btIntent.setAction(PELRAREN_BTSERVER_ACTION);
            btIntent.setPackage(PELRAREN_BTSERVER_PACKAGE_NAME);
            // Binding completes later, so the proxy is still null when the constructor returns.
            // BIND_AUTO_CREATE starts the service if it is not running.
            mContext.bindService(btIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // With no Context nothing can be bound, so the proxy stays null.
            Log.d(TAG, "PELRAREN service doesn't exist!! bind bt service");
        }

    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder is ignored, which leaves the proxy as it was.
            if (binder != null) {
                try {
                    Log.d(TAG, "PELRAREN service bind bt ok");
                    xbtProxy = IXDgimiBluetooth.Stub.asInterface(binder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From here on every method returns its fallback until onServiceConnected assigns a
            // new proxy.
            xbtProxy = null;

        }

    };

    /**
     * 注册回调
     *
     * @param resLis
     * @return
     */
    public boolean registeringCallbacks(IXDBluetoothCallback resLis) {
        // True only when a proxy exists and the remote call did not throw. False does not say
        // whether the service was missing or the call failed.
        if (xbtProxy != null) {
            try {
                xbtProxy.registerBluetoothManager(resLis);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "resLis error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 注销回调
     *
     * @param unResLis
     * @return
     */
    public boolean unRegisteringCallbacks(IXDBluetoothCallback unResLis) {
        if (xbtProxy != null) {
            try {
                xbtProxy.unRegisterBluetoothManager(unResLis);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "unResLis error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 获取绑定设备列表
     *
     * @return 绑定设备列表
     */
    public List<XDBluetoothDeviceItem> getBondDevices() {
        // Both "no service" and "call failed" give null. An empty list comes only from the service
        // itself.
        List<XDBluetoothDeviceItem> list = null;
        if (xbtProxy != null) {
            try {
                return xbtProxy.getBondDevices();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getBondDevices error!");
                return null;
            }
        }
        return list;
    }

    /**
     * 打开或者关闭蓝牙
     *
     * @param between
     * @return
     */
    public boolean turnOnOff(boolean between) {
        // Starts false, so a missing proxy or an exception both report false, and otherwise the
        // service's own answer is returned.
        boolean isTurn = false;
        if (xbtProxy != null) {
            try {
                isTurn = xbtProxy.turnOnOff(between);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "turnOnOff error!");
                return isTurn;
            }
        }
        return isTurn;
    }

    /**
     * 清除配对
     *
     * @return
     */
    public boolean cleanPairing() {

        if (xbtProxy != null) {
            try {
                return xbtProxy.cleanPairing();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "cleanPairing error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 扫描设备
     *
     * @param s_t
     * @return 是否成功
     */
    public boolean scanDevice(boolean s_t) {
        // Logging the proxy shows null while binding is still pending, which helps explain a false
        // result here.
        Log.d(TAG, "------scanDevice-------s_t::" + s_t + "  xbtProxy::" + xbtProxy);
        if (xbtProxy != null) {
            try {
                return xbtProxy.scanDevice(s_t);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "scanDevice error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 连接设备
     *
     * @param device
     * @return 是否成功
     */
    public boolean connectDevice(XDBluetoothDeviceItem device) {

        if (xbtProxy != null) {
            try {
                return xbtProxy.connectDevice(device);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "connectDevice error!");
                return false;
            }
        }
        return false;
    }


    /**
     * 断开连接
     *
     * @param device
     * @return 是否成功
     */
    public boolean disConnectDevice(XDBluetoothDeviceItem device) {

        if (xbtProxy != null) {
            try {
                return xbtProxy.disConnectDevice(device);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "disConnectDevice error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 配对 device
     *
     * @param device
     * @return 是否成功
     */
    public boolean pair(XDBluetoothDeviceItem device) {
        if (xbtProxy != null) {
            try {
                // A null device throws NullPointerException at this toString call. The catch below
                // handles it and returns false before the service is reached.
                Log.d(TAG, "---------pair------item::" + device.toString());
                return xbtProxy.pair(device);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "unPair error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 取消配对
     *
     * @param device
     * @return 是否成功
     */
    public boolean unPair(XDBluetoothDeviceItem device) {
        if (xbtProxy != null) {
            try {
                return xbtProxy.unPair(device);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "unPair error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 断开指定类型的声音设备
     *
     * @param type
     * @return 是否成功
     */
    public boolean disConnectSoundDevice(int type) {
        if (xbtProxy != null) {
            try {
                return xbtProxy.disConnectSoundDevice(type);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "unPair error!");
                return false;
            }
        }
        return false;
    }


    /**
     * 开关蓝牙双音频
     *
     * @param enable  是否开关联双音频播放
     * @return 是否成功
     */
    public boolean setDualAudioEnable(boolean enable){
        if (xbtProxy != null) {
            try {
                return xbtProxy.setDualAudioEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "setDualAudioEnable error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 设置蓝牙双音频播放状态
     * @param mode  播放模式
     * @param address 播放N个音频设备，address格式为String ArrayList类型
     * @return boolean
     */
    public boolean setDualAudioMode(int mode, ArrayList<String> address){
        if (xbtProxy != null) {
            try {
                List<String> addressList = null;
                // A null list and an empty list are both sent as null. A non-empty list is copied
                // into a new ArrayList, so the caller's list is not the object passed on.
                if(address != null && !address.isEmpty()){
                    addressList = new ArrayList<>();
                    addressList.addAll(address);
                    return xbtProxy.setDualAudioMode(mode, addressList);
                }
                return xbtProxy.setDualAudioMode(mode, null);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "setDualAudioEnable error!");
                return false;
            }
        }

        return false;
    }

    /**
     * 获取蓝牙双音频可连接设备列表
     * @return DualAudioBluetoothDevice List
     */
    public ArrayList<DualAudioBluetoothDevice> getDualAudioDeviceList(){
        if (xbtProxy != null) {
            try {
                // If the service returns null, addAll throws NullPointerException, which the catch
                // turns into a null result.
                ArrayList<DualAudioBluetoothDevice> devices = new ArrayList<>();
                devices.addAll(xbtProxy.getDualAudioDeviceList());
                return devices;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getDualAudioDeviceList error!");
                return null;
            }
        }
        return null;
    }

    /**
     * 获取蓝牙双音频状态
     * @return 当前状态
     */
    public int getDualAudioStatus(){
        if (xbtProxy != null) {
            try {
                return xbtProxy.getDualAudioStatus();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getDualAudioStatus error!");
                // The fallback 0 cannot be told apart from a real status of 0 returned by the
                // service.
                return 0;
            }
        }
        return 0;
    }

    /**
     * 查询蓝牙是否支持取对端音量
     * @return 当前状态
     */
    public boolean isSupportAbsoluteVolume(String address){
        // Also false when no service is bound, so false does not by itself mean the device lacks
        // support.
        if (xbtProxy != null) {
            try {
                return xbtProxy.isSupportAbsoluteVolume(address);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "isSupportAbsoluteVolume error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 设置设备ABS音量
     * @param address 设备的蓝牙地址
     * @param volume 音量值
     */
    public boolean setDualAudioAbsVolume(String address, int volume){
        // The address and volume are passed through unchecked, and validation is left to the
        // service.
        if (xbtProxy != null) {
            try {
                return xbtProxy.setDualAudioAbsVolume(address, volume);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "setDualAudioAbsVolume error!");
                return false;
            }
        }
        return false;
    }

    /**
     * 获取设备的ABS音量
     * @param address 设备的蓝牙地址
     */
    public int getDualAudioAbsVolume(String address){
        if (xbtProxy != null) {
            try {
                return xbtProxy.getDualAudioAbsVolume(address);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getDualAudioAbsVolume error!");
                // Falls back to -1 rather than the 0 used by getDualAudioStatus, for both a
                // missing proxy and a failed call.
                return -1;
            }
        }
        return -1;
    }
}
