/*
 * Singleton client for the IGimiPkg sub-service, fetched through IPelrarenService.getGimiPkg from
 * a binder found by the reflective registry lookup or held by PelrarenAidlServiceManager.
 * installPkg and uninstallPkg forward their string unchanged and return nothing, so a remote
 * failure shows only as a printed stack trace.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiPkg;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class GimiPkgManager {
    private IGimiPkg mService;
    private static GimiPkgManager mInstance;
    public void setBinder(IBinder iBinder){
        try
        {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiPkg();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    private GimiPkgManager() {
        IBinder iBinder = null;
        // Uses the registry lookup or the binder held by PelrarenAidlServiceManager.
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
        // An absent binder leaves mService null. Both commands then throw NullPointerException,
        // which their RemoteException handlers do not catch, until setBinder installs an
        // interface.
        if (iBinder == null) {
            KLog.d("iBinder is null");
            return;
        }
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiPkg();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup is not retried: once built, even with a null mService, the same instance is
     * returned and only setBinder can fill it.
     */
    public static GimiPkgManager getInstance() {
        if (null == mInstance) {
            mInstance = new GimiPkgManager();
        }
        return mInstance;
    }

    /**
     * packageLocation is passed as given, with no check on this side for null or for whether it
     * exists.
     */
    public void installPkg(String packageLocation) {
        try {
            mService.installPkg(packageLocation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void uninstallPkg(String packageName) {
        try {
            mService.uninstallPkg(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
