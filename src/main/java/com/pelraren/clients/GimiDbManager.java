/*
 * Singleton client for the IGimiDb sub-service, reached through IPelrarenService.getGimiDb from a
 * binder found the same way as in the other managers here. Its query and update methods forward
 * keys and values unchanged and map a RemoteException to a fallback: -1 for ints, null for strings
 * and nothing for updates.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiDb;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class GimiDbManager {
  /**
   * Static, unlike the fields in the other managers, so setBinder on the instance replaces the
   * interface held by the class as a whole; with the one private-constructed instance, callers see
   * the same value either way.
   */
  private static IGimiDb mService;
  private static GimiDbManager mInstance;
  public void setBinder(IBinder iBinder){
      try {
          mService = IPelrarenService.Stub.asInterface(iBinder).getGimiDb();
      } catch (RemoteException e) {
          e.printStackTrace();
      }
  }
  private GimiDbManager() {
      IBinder iBinder = null;
      // Uses the registry lookup or the bound binder from PelrarenAidlServiceManager.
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
      if (iBinder == null) {
          KLog.d("iBinder is null");
          return;
      }
      try {
          mService = IPelrarenService.Stub.asInterface(iBinder).getGimiDb();
      } catch (RemoteException e) {
          e.printStackTrace();
      }
  }


  public static GimiDbManager getInstance() {
    if (null == mInstance) {
      mInstance = new GimiDbManager();
    }
    return mInstance;
  }

  /**
   * -1 is returned on a remote failure, so a stored value of -1 cannot be told apart from a failed
   * query.
   */
  @Deprecated
  public int queryGimiDbInt(String key) {
    try {
      return mService.queryDbInt(key);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * verify is passed through unchanged and its effect is decided by the service. A failure is only
   * printed, so the caller gets no sign that the update did not happen.
   */
  @Deprecated
  public void updateGimiDbInt(String key, int value,boolean verify) {
    try {
      mService.updateDbInt(key, value,verify);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  @Deprecated
  public String queryGimiDbString(String key) {
    try {
      return mService.queryDbString(key);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Deprecated
  public void updateGimiDbString(String key, String value,boolean verify) {
    try {
      mService.updateDbString(key, value,verify);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

}
