/*
 * Singleton client for the IGimiFactory sub-service, obtained through
 * IPelrarenService.getGimiFactory using the registry lookup or the binder from
 * PelrarenAidlServiceManager. The void commands report a remote failure only as a printed stack
 * trace, so callers cannot learn whether a command reached the service; enableUartDebug reports
 * false instead.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiFactory;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class GimiFactoryManager {
    private IGimiFactory mService;
    private static GimiFactoryManager mInstance;
    public void setBinder(IBinder iBinder){
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiFactory();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    private GimiFactoryManager() {
        IBinder iBinder = null;
        // Uses the registry under "PELRAREN" when isNeedBindService is false, else the held
        // binder. A failed reflective lookup leaves iBinder null and ends in the early return
        // below.
        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {
            try {
                // ServiceManager is a hidden API, so it is reached through reflection
                Class<?> clz = Class.forName("android.os.ServiceManager");
                Method method = clz.getDeclaredMethod("getService", String.class);
                iBinder = (IBinder) method.invoke(clz, "PELRAREN");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            iBinder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }
        // Returning here leaves mService null, and a later command throws NullPointerException
        // unless setBinder is called first.
        if (iBinder == null) {
            KLog.d("iBinder is null");
            return;
        }
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiFactory();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static GimiFactoryManager getInstance() {
        if (null == mInstance) {
            mInstance = new GimiFactoryManager();
        }
        return mInstance;
    }

    public void setRestoryFactory() {
        try {
            mService.setRestoryFactory();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setRestoryFactoryAndClearData() {
        try {
            mService.setRestoryFactoryAndClearData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * position is forwarded unchecked; any range check is left to the service.
     */
    public void setFactoryMenuRestory(int position) {
        try {
            mService.setFactoryMenuRestory(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * false covers both a service answer of false and a remote failure.
     */
    public boolean enableUartDebug() {
        try {
            return mService.enableUartDebug();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setAudioBalance(int delta) {
        try {
            mService.setAudioBalance(delta);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
