/*
 * Singleton client for the IGimiWireless sub-service, fetched via IPelrarenService.getGimiWireless
 * from a binder found by the reflective registry lookup or held by PelrarenAidlServiceManager.
 * startBurnin and stopBurnin return nothing and only print a RemoteException, so callers cannot
 * tell whether either command took effect.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiWireless;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class GimiWirelessManager {
    private IGimiWireless mService;
    private static GimiWirelessManager mInstance;
    public void setBinder(IBinder iBinder){
        try
        {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiWireless();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }
    private GimiWirelessManager() {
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
        // Returning here leaves mService null. Both commands then throw NullPointerException until
        // setBinder supplies a binder, as only RemoteException is caught.
        if (iBinder == null) {
            KLog.d("iBinder is null");
            return;
        }
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiWireless();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call performs the lookup; later calls reuse the instance without retrying it.
     */
    public static GimiWirelessManager getInstance() {
        if (null == mInstance) {
            mInstance = new GimiWirelessManager();
        }
        return mInstance;
    }

    public void startBurnin() {
        try {
             mService.startBurnin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing here tracks whether startBurnin ran first; the order of the pair is left to the
     * caller and the service.
     */
    public void stopBurnin() {
        try {
             mService.stopBurnin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
