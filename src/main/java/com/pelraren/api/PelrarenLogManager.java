/*
 * Gives access to the PELRAREN service's log interface through a singleton built on first use,
 * getting the binder the same way as the common manager and throwing GimiException when there is
 * none. Log control calls for start, stop, delete, path lookup and running state forward to
 * mService and return -1, null or false when the call throws RemoteException. Local listeners
 * share one remote callback, which is registered with the service when the first listener is added
 * and unregistered when the list becomes empty; each log-created event is passed to every local
 * listener.
 */
package com.pelraren.api;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiLog;
import com.pelraren.aidl.IGimiLogListener;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.clients.PelrarenAidlServiceManager;
import com.pelraren.exception.GimiException;
import com.pelraren.listener.PelrarenLogListener;

import java.util.ArrayList;

public class PelrarenLogManager {
    /**
     * Level codes documented for getLogDir; they are public and not final, so any caller can
     * reassign them.
     */
    public static int ERROR_LEVEL_FACTORY = 1;
    public static int ERROR_LEVEL_LOGREPORT = 2;
    public static int ERROR_LEVEL_OTHER = 99;//第三方自定义Log
    private static PelrarenLogManager mInstance;
    private IGimiLog mService = null;
    private Context mContext = null;
    /**
     * Local log listeners, guarded by this object's lock through the synchronized register and
     * unregister methods and the callback's snapshot.
     */
    private ArrayList<PelrarenLogListener> mListeners = new ArrayList();

    private PelrarenLogManager(Context context) {
        Object binder = null;
        mContext = context;
        // Binder lookup follows the same two paths as PelrarenCommonManager.
        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {
            try {
                Class classType = Class.forName("android.os.ServiceManager");
                binder = classType.getDeclaredMethod("getService", String.class).invoke(classType, "PELRAREN");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }

        if (binder == null) {
            // Raised through getInstance(), leaving mInstance null so a later call tries again.
            throw new GimiException("PELRAREN service doesn't exits");
        }
        try {
            // A RemoteException here is rethrown so mService is never left null.
            mService = IPelrarenService.Stub.asInterface((IBinder) binder).getGimiLog();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new GimiException("PELRAREN log service unavailable");
        }
    }

    public void setBinder(IBinder binder) {
        try {
            this.mService = IPelrarenService.Stub.asInterface(binder).getGimiLog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * context is used only on the first successful call; later calls return the existing instance
     * and ignore the argument.
     */
    public static PelrarenLogManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PelrarenLogManager(context);
        }
        return mInstance;
    }

    /**
     * 开启设备日志获取
     *
     * @param logLevel 输入日志类型
     * @return 返回成功响应码
     */
    public int startLog(int logLevel) {
        // -1 signals that the service call itself threw; any other code comes from the service
        // unchanged.
        int result = -1;
        try {
            result = this.mService.startLog(logLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 关闭设备日志获取
     *
     * @param logLevel 指定关闭方式
     * @return 返回成功响应码
     */
    public int stopLog(int logLevel) {
        int result = -1;
        try {
            result = this.mService.stopLog(logLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除之前存储的固定路径的Log日志
     */
    public void deleteLog(String logPath) {
        try {
            this.mService.deleteLog(logPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取日志文件的路径
     *
     * @param logLevel 传入标识常量 ERROR_LEVEL_XXX
     * @return 返回生成路径
     */
    public String getLogDir(int logLevel) {
        String result = null;
        try {
            result = this.mService.getLogPath(logLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 日志抓取是否正在运行
     */
    public boolean isLogcatRunning() {
        boolean result = false;
        try {
            result = this.mService.isLogcatRunning();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;

    }


    /**
     * 注册一个Log的写入,当有新的日志生成时会在回调接口返回
     *
     * @param listener 传入调用的实例
     */
    public synchronized void registerListener(PelrarenLogListener listener) {
        // Registers the shared callback only when the list goes from empty to nonempty. Duplicates
        // are not filtered: adding listener A twice stores it twice, so A gets each event twice
        // and needs two unregister calls before the service callback is removed. The listener is
        // added even if remote registration throws.
        if (this.mListeners.size() == 0) {
            try {
                this.mService.registerListener(this.callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        this.mListeners.add(listener);
    }


    /**
     * 注销Log写入的回调
     *
     * @param listener 传入监听时的实例
     */
    public synchronized void unregisterListener(PelrarenLogListener listener) {
        // remove drops only one occurrence of the listener.
        if (this.mListeners.contains(listener)) {
            this.mListeners.remove(listener);
        }
        // Also sends an unregister when the list was already empty, for example for a listener
        // that was never registered.
        if (this.mListeners.size() == 0) {
            try {
                this.mService.unregisterListener(this.callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on a binder thread while mListeners may change on another; a snapshot of the list
     * is taken under the manager's lock.
     */
    private IGimiLogListener.Stub callback = new IGimiLogListener.Stub() {
        @Override
        public void onLogCreate(int logLevel, String logPath, String logFileName) {
            ArrayList<PelrarenLogListener> snapshot;
            synchronized (PelrarenLogManager.this) {
                snapshot = new ArrayList<PelrarenLogListener>(mListeners);
            }
            // Listeners run outside the lock, so one may unregister itself during the callback
            // without affecting this loop.
            for (PelrarenLogListener listener : snapshot) {
                listener.onLogCreate(logLevel, logPath, logFileName);
            }
        }
    };
}
