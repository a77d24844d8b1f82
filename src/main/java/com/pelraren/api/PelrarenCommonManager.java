/*
 * Wraps the common interface of the PELRAREN binder service in a singleton built on first use. The
 * constructor gets the binder either from android.os.ServiceManager by reflection or from
 * PelrarenAidlServiceManager, and throws GimiException when there is none. Every other method
 * except the key-interception pair forwards one call to mService and catches RemoteException,
 * returning a fixed fallback of null, -1, false or the caller's default. Key interception keeps a
 * per-key listener table here and gives the service one shared callback stub, which looks up the
 * pressed key and notifies the matching listener.
 */
package com.pelraren.api;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.pelraren.aidl.IGimiCommon;
import com.pelraren.aidl.IGimiInterceptKeyListener;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.clients.PelrarenAidlServiceManager;
import com.pelraren.exception.GimiException;
import com.pelraren.listener.PelrarenInterceptKeyListener;
import com.pelraren.utils.KLog;


/**
 * 公共属性和方法的接口类
 * 命令从IGimiCommon中传下去
 */
public class PelrarenCommonManager {
    public final static String ENVIRONMENT_PID = "gimi_pid";//日志Pid
    public final static String PROPERTIES_DEBUG_LOG = "gimi_debug";//system 日志属性
    /**
     * Created by the first successful getInstance() call and reused after that; stays null while
     * construction keeps failing.
     */
    private static PelrarenCommonManager mInstance;//实例
    /**
     * Common interface taken from the PELRAREN service; set by the constructor and replaced by
     * setBinder.
     */
    private IGimiCommon mService;//服务类
    /**
     * Maps each intercepted key code to its listener; created on the first registration and only
     * read or changed while holding this object's lock.
     */
    private LongSparseArray<PelrarenInterceptKeyListener> mInterceptKeyListeners = null;//按键监听

    /**
     * Swaps in the common interface of another service binder; if fetching it throws
     * RemoteException, the previous mService stays in place.
     */
    public void setBinder(IBinder binder) {
        try {
            this.mService = IPelrarenService.Stub.asInterface(binder).getGimiCommon();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private PelrarenCommonManager() {
        Object binder = null;
        // Either looks up the "PELRAREN" service directly through the hidden ServiceManager via
        // reflection, or uses the binder that PelrarenAidlServiceManager already bound.
        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {
            try {
                Class serviceManagerClass = Class.forName("android.os.ServiceManager");
                // getService is static, so invoke ignores the class object passed as receiver; any
                // reflection failure is only printed and leaves binder null.
                binder = serviceManagerClass.getDeclaredMethod("getService", new Class[]{String.class}).invoke(serviceManagerClass, new Object[]{"PELRAREN"});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }

        // This exception propagates out of getInstance(), which leaves mInstance null, so the next
        // call tries the lookup again.
        if (binder == null) {
            KLog.d("PELRAREN_SOUND service doesn't exist!!");
            throw new GimiException("PELRAREN_SOUND service doesn't exist");
        }

        try {
            // If this throws, construction fails so no instance is cached without a service.
            this.mService = IPelrarenService.Stub.asInterface((IBinder) binder).getGimiCommon();
        } catch (Exception e) {
            e.printStackTrace();
            throw new GimiException("PELRAREN common interface doesn't exist");
        }
    }

    /**
     * Lazy creation without locking; a GimiException from the constructor reaches the caller
     * unchanged.
     */
    public static PelrarenCommonManager getInstance() {
        if (mInstance == null) {
            mInstance = new PelrarenCommonManager();
        }
        return mInstance;
    }

    @Deprecated
    public String getEnvironment(String name) {
        // Passes null as the fallback, so a failed call returns null.
        return getEnvironment(name, null);
    }

    @Deprecated
    public String getEnvironment(String name, String def) {
        // def is used only when the remote call throws; whatever the service returns, null
        // included, is passed back as is.
        try {
            return this.mService.getEnvironment(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return def;
    }

    @Deprecated
    public void setEnvironment(String name, String value) {
        // Will not create variables: a name whose current value is null or empty, or whose lookup
        // failed, is logged and skipped, so each set costs two service calls.
        if (TextUtils.isEmpty(getEnvironment(name))) {
            KLog.e("PELRAREN ERROR:this Environment variable does not exist, can not be set :::" + name);
            return;
        }
        try {
            this.mService.setEnvironment(name, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void setEnvironmentHideInsecure(String name, String value) {
        // Same remote call as setEnvironment but without the existence check, so it can also set a
        // variable that has no value yet.
        try {
            this.mService.setEnvironment(name, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public int getGpioDeviceStatus(int status) {
        int result = -1;
        try {
            result = this.mService.getGpioDeviceStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Deprecated
    public void setGpioDeviceStatus(int value, boolean status) {
        try {
            this.mService.setGpioDeviceStatus(value, status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public int getAdcSar(int value) {
        // Returns -1 if the service call throws; otherwise the service's result is returned as is.
        int result = -1;
        try {
            result = this.mService.getAdcSar(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前的产品型号
     */
    public String getCurrentProduct() {
        // Null means either that the service call failed or that the service itself returned null.
        String result = null;
        try {
            result = this.mService.getCurrentProduct();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前GMUI的版本号
     */
    public String getCurrentGMUIVersion() {
        String result = null;
        try {
            result = this.mService.getCurrentGMUIVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前产品的版本号
     */
    public String getCurrentProductVersion() {
        String result = null;
        try {
            result = this.mService.getCurrentProductVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前GMUI接口的版本号
     */
    public int getCurrentPelrarenApiVersion() {
        // If the remote call fails, the caller gets this fixed value instead of a version reported
        // by the service.
        int defaultVersion = 9999999;
        int result = defaultVersion;
        try {
            result = this.mService.getCurrentPelrarenApiVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置属性值
     */
    public void setSystemProperties(String key, String value) {
        try {
            this.mService.setSystemProperties(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getSystemPropertiesStr(String key) {
        String result = null;
        try {
            result = this.mService.getSystemProperties(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSystemPropertiesStrDef(String key, String defaultValue) {
        // defaultValue is passed to the service and is also returned locally when the call throws
        // RemoteException.
        String result = null;
        try {
            result = this.mService.getSystemPropertiesStrDef(key, defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    public int getSystemPropertiesInt(String key, int defaultValue) {
        int result = defaultValue;
        try {
            result = this.mService.getSystemPropertiesInt(key, defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    public long getSystemPropertiesLong(String key, long defaultValue) {
        // Starting from defaultValue covers the failure case, so the catch needs no assignment.
        long result = defaultValue;
        try {
            result = this.mService.getSystemPropertiesLong(key, defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean getSystemPropertiesBoolean(String key, boolean defaultValue) {
        boolean result = defaultValue;
        try {
            result = this.mService.getSystemPropertiesBoolean(key, defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    public boolean writeSysFs(String path, String value) {
        // false covers both a false result from the service and a service call that threw.
        boolean result = false;
        try {
            result = this.mService.writeSysFs(path, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String readSysFs(String path) {
        String result = null;
        try {
            result = this.mService.readSysFs(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 写入unify的keypath
     */
    public void writeUnifyKey(String keyname, final String string) {
        try {
            this.mService.writeUnifyKey(keyname, string);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * keyData and size are forwarded unchanged, with no local check of size against the array
     * length.
     */
    public boolean writeHdcpRX14Key(int[] keyData, int size) {
        boolean result = false;
        try {
            result = this.mService.writeHdcpRX14Key(keyData, size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean writeHdcpRXImg(String string) {
        boolean result = false;
        try {
            result = this.mService.writeHdcpRXImg(string);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean writePlayreadyKey(String string, int[] keyData, int size) {
        boolean result = false;
        try {
            result = this.mService.writePlayreadyKey(string, keyData, size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean writeAttestationKey(String keyname, String string, int[] keyData, int size) {
        boolean result = false;
        try {
            result = this.mService.writeAttestationKey(keyname, string, keyData, size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 注册遥控器按键的监听.
     *
     * @param key      要监听的按键值
     * @param listener 需要监听的回调
     * @return true注册成功
     * false 注册失败
     */
    public boolean registerInterceptKey(long key, PelrarenInterceptKeyListener listener) {
        // The listener is stored before the remote call and stays in the table even if the service
        // returns false or the call throws. A second listener for the same key replaces the first.
        // The service receives the same shared callback for every key.
        try {
            synchronized (this) {
                if (mInterceptKeyListeners == null) {
                    mInterceptKeyListeners = new LongSparseArray<>();
                }
                mInterceptKeyListeners.put(key, listener);
            }
            return mService.registerInterceptKey(key, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 反注册遥控器按键监听.
     *
     * @param key 要监听的按键值
     */
    public void unregisterInterceptKey(long key) {
        // The local entry is removed first, so a key press arriving during the remote unregister
        // finds no listener and is ignored.
        try {
            synchronized (this) {
                if (mInterceptKeyListeners != null) {
                    mInterceptKeyListeners.remove(key);
                }
            }
            mService.unregisterInterceptKey(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * One stub serves every registered key and is built as a field initializer before the
     * constructor body runs. It reads the table under the lock and calls the listener after
     * releasing it, so a listener may register or unregister keys without blocking on this lock.
     */
    private IGimiInterceptKeyListener.Stub callback = new IGimiInterceptKeyListener.Stub() {
        @Override
        public void notifyInterceptKeyPressed(long key) {
            PelrarenInterceptKeyListener listener = null;
            synchronized (PelrarenCommonManager.this) {
                if (mInterceptKeyListeners != null) {
                    listener = mInterceptKeyListeners.get(key);
                }
            }
            // A key with no listener, for example one removed just before the press arrived, is
            // dropped without notice.
            if (listener != null) {
                listener.notifyInterceptKeyPressed(key);
            }
        }
    };
}
