package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiCommon;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

/**
 * Singleton client for the common part of the service. If no binder was found at construction,
 * mService stays null until setBinder is called, and every method below would throw
 * NullPointerException.
 */
public class GimiCommonManager {
    private IGimiCommon mService;
    private static GimiCommonManager mInstance;
    /**
     * Replaces the cached interface; the caller supplies a binder that must expose IPelrarenService.
     * On RemoteException the previous mService is kept.
     */
    public void setBinder(IBinder iBinder){
        try
        {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiCommon();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    private GimiCommonManager() {
        IBinder iBinder = null;
        // Picks the binder source: the system service registry when no explicit bind is needed,
        // otherwise the binder held by PelrarenAidlServiceManager.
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
        // A null binder leaves mService null rather than failing here; later calls then fail on
        // use.
        if (iBinder == null) {
            KLog.d("iBinder is null");
            return;
        }
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiCommon();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy creation without synchronization, so two threads calling at once may each build an
     * instance.
     */
    public static GimiCommonManager getInstance() {
        if (null == mInstance) {
            mInstance = new GimiCommonManager();
        }
        return mInstance;
    }

    @Deprecated
    public int pelrarenCommonCmd(String method, String params) {
        try {
            return mService.pelrarenCommonCmd(method, params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String getCurrentChip() {
        try {
            return mService.getCurrentChip();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On a remote failure this returns the fixed string "PELRAREN", so callers cannot tell a
        // failure from a real answer.
        return "PELRAREN";
    }

    public void setSTR(int mode) {
        try {
            mService.setSTR(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getSTR() {
        try {
            return mService.getSTR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returns 1 when the remote call fails.
        return 1;
    }

}
