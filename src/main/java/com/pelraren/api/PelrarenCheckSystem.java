/*
 * Client wrapper for the update part of the Pelraren service: system checks, network and local
 * OTA, binary updates, cache cleaning, package install and OTA placeholder files. The private
 * constructor gets the binder the same two ways as the audio wrapper, by reflective ServiceManager
 * lookup or from PelrarenAidlServiceManager, and keeps the IGimiUpdate interface. getInstance
 * caches one object, and setBinder can replace the interface later. Each public method forwards
 * one remote call and turns a RemoteException into a printed stack trace and a default result.
 */
package com.pelraren.api;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiUpdate;
import com.pelraren.aidl.IPelrarenCheckCallback;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.clients.PelrarenAidlServiceManager;
import com.pelraren.exception.GimiException;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class PelrarenCheckSystem {

    private IGimiUpdate mService;

    /**
     * If getGimiUpdate throws RemoteException, the earlier interface is kept.
     */
    public void setBinder(IBinder binder) {
        try {
            com.pelraren.aidl.IPelrarenService ser = com.pelraren.aidl.IPelrarenService.Stub
                    .asInterface(binder);
            mService = ser.getGimiUpdate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reflection failures are printed and leave binder null, which the check below turns into
     * GimiException.
     */
    private PelrarenCheckSystem() {
        IBinder binder = null;

        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {//反射获取服务
            try {
                Class<?> clazz = Class.forName("android.os.ServiceManager");
                Method method = clazz.getDeclaredMethod("getService", String.class);
                binder = (IBinder) method.invoke(clazz, "PELRAREN");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }
        if (binder == null) {
            KLog.d("PELRAREN service doesn't exist!!");
            throw new GimiException("PELRAREN_SOUND service doesn't exist");
        }

        // If getGimiUpdate fails, construction fails and no instance is cached.
        try {
            com.pelraren.aidl.IPelrarenService ser = com.pelraren.aidl.IPelrarenService.Stub
                    .asInterface(binder);
            mService = ser.getGimiUpdate();

        } catch (Exception e) {
            e.printStackTrace();
            throw new GimiException("PELRAREN update service doesn't exist");
        }
    }

    private static PelrarenCheckSystem mInstance = null;

    /**
     * Lazy single instance; a throwing constructor leaves mInstance null, so a later call tries
     * again.
     */
    public static PelrarenCheckSystem getInstance() {
        if (mInstance == null) {
            mInstance = new PelrarenCheckSystem();
        }
        return mInstance;
    }

    /**
     * Starts at -1 and keeps it when the remote call throws; any other value comes from the
     * service.
     */
    public int checkSystem(String src, boolean dst, int mode) {
        int checkresult = -1;
        try {
            checkresult = mService.checkSystem(src, dst, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return checkresult;
    }

    public boolean isRoot() {
        boolean isRoot = false;
        try {
            isRoot = mService.isRoot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isRoot;
    }


    public void NowUpdateNetOta(Context context) {
        try {
            mService.updateNetOtaNow();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void NowUpdateLocalOta(Context context,String path) {
        try {
            mService.updateLocalOtaNow(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void NowUpdateBin(Context context) {
        try {
            mService.updateBinNow();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void cleanCache() {
        try {
            mService.cleanCache();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void installPackageAndShutdown(String filepath) {
        try {
            mService.installPackageAndShutdown(filepath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A false result means either the service refused or the remote call threw.
     */
    public boolean createOTAPlaceHolderFile(long size) {
        boolean flag=false;
        try {
             flag = mService.createOTAPlaceHolderFile(size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deleteOTAPlaceHolderFile() {
        boolean flag=false;
        try {
            flag = mService.deleteOTAPlaceHolderFile();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * The callback goes to the service along with the path; false also results from a
     * RemoteException.
     */
    public boolean verifyAndInstallBundleApk(String path, IPelrarenCheckCallback callback) {
        boolean flag=false;
        try {
            flag = mService.verifyAndInstallBundleApk(path, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
