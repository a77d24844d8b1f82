/*
 * Singleton client for the IGimiConfig sub-service. On the first getInstance it finds a binder,
 * either by the reflective registry lookup or from PelrarenAidlServiceManager, asks
 * IPelrarenService for its IGimiConfig and caches that in mService. Each query then forwards to
 * mService and turns a RemoteException into a printed stack trace and a null result, so callers
 * must null-check every returned String or List.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.FeatureSupportBean;
import com.pelraren.aidl.IGimiConfig;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;
import java.util.List;

public class GimiConfigManager {
    /**
     * Int codes 0 through 8. getUserConfig forwards its userType without checking it against
     * these, so a value outside this range still reaches the service.
     */
    public static final int USER_TYPE_SETTINGS_CONFIG = 0;
    public static final int USER_TYPE_MISCKEY_CONFIG = 1;
    public static final int USER_TYPE_SYSWINDOW_CONFIG = 2;
    public static final int USER_TYPE_ELECTORNIC_CONFIG = 3;
    public static final int USER_TYPE_GLOBAL_CONFIG = 4;
    public static final int USER_TYPE_FACTORY_CONFIG = 5;
    public static final int USER_TYPE_SYSTEMUI_CONFIG = 6;
    public static final int USER_TYPE_FEATURE = 7;
    public static final int USER_TYPE_FEATURE_PLATFORM = 8;

    private IGimiConfig mService;
    private static GimiConfigManager mInstance;
    /**
     * Installs or replaces mService after construction, and is the only way to fill it when the
     * constructor found no binder; a RemoteException keeps the old value.
     */
    public void setBinder(IBinder iBinder){
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    private GimiConfigManager() {
        IBinder iBinder = null;
        // Uses the registry lookup when no explicit bind is needed, otherwise the binder held by
        // PelrarenAidlServiceManager.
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
        // With no binder the constructor returns early and mService stays null. Any later query
        // then throws NullPointerException, which the RemoteException handlers do not catch, until
        // setBinder fills it.
        if (iBinder == null) {
            KLog.d("iBinder is null");
            return;
        }
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily constructs on the first call. The instance is kept even if its constructor left
     * mService null, so later calls do not retry the lookup.
     */
    public static GimiConfigManager getInstance() {
        if (null == mInstance) {
            mInstance = new GimiConfigManager();
        }
        return mInstance;
    }

    public String getGlobalConfig() {
        try {
            return mService.getGlobalConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserConfig(int userType) {
        try {
            return mService.getUserConfig(userType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getPelrarenConfig(String key) {
        try {
            return mService.getPelrarenConfig(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<FeatureSupportBean> getAllFeatureSupport() {
        try {
            return mService.getAllFeatureSupport();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
