/*
 * Deprecated singleton client for the IGimiProjector sub-service, obtained through
 * IPelrarenService.getGimiProjector after the usual registry-or-held-binder lookup. Both LED
 * methods forward to mService; a RemoteException is printed, and isLedOn then reports true.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiProjector;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class GimiProjectorManager {
    private IGimiProjector mService;
    private static GimiProjectorManager mInstance;
    public void setBinder(IBinder iBinder) {
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiProjector();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    private GimiProjectorManager() {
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
        // The early return keeps mService null, so isLedOn and setLedOn throw NullPointerException
        // until setBinder supplies a binder.
        if (iBinder == null) {
            KLog.d("iBinder is null");
            return;
        }
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiProjector();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static GimiProjectorManager getInstance() {
        if (null == mInstance) {
            mInstance = new GimiProjectorManager();
        }
        return mInstance;
    }

    /**
     * A remote failure yields true, the same value as a service reporting the LED on, so true
     * alone does not confirm the state.
     */
    @Deprecated
    public boolean isLedOn() {
        try {
            return mService.isLedOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  true;
    }

    /**
     * No result comes back, so a caller learns of a failed setLedOn only from the printed stack
     * trace; reading isLedOn afterwards is the only check this class offers.
     */
    @Deprecated
    public void setLedOn(boolean on) {
        try {
            mService.setLedOn(on);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
