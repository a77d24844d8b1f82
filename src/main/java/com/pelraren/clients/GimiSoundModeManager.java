/*
 * Singleton client for IGimiSound. It finds its binder under the registry name "PELRAREN_SOUND" or
 * through PelrarenAidlServiceManager.getiBinderSoundMode, then casts it straight to IGimiSound.
 * Each method forwards to mService and swaps a RemoteException for a fixed fallback: -1 for the
 * sound mode, strResum and goToSleep, LENS_COVER_OFF for the lens status, and 0 for setCommonCmd.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiSound;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

/**
 * Singleton client for sound mode and the lens cover. Unlike the others, it binds to its own
 * service directly instead of going through IPelrarenService.
 */
public class GimiSoundModeManager {
  /**
   * getCurrenLenStatus falls back to LENS_COVER_OFF, so a remote failure reads as "close" to a
   * caller comparing against these.
   */
  public final static String LENS_COVER_OFF = "close";
  public final static String LENS_COVER_ON = "open";

  public enum SoundMode{
      SOUND_MODE_NORMAL,
      SOUND_MODE_WIFI_MUSIC,
      SOUND_MODE_BT_MUSIC,
      SOUND_MODE_WIFI_AND_BT_MUSIC
  }

  private IGimiSound mService;
  private static GimiSoundModeManager mInstance;
  /**
   * The binder must itself implement IGimiSound, not IPelrarenService.
   */
  public void setBinder(IBinder iBinder){
      // Exception is caught instead of RemoteException because asInterface declares no checked
      // exception, and Java rejects catching a checked exception that the try block cannot throw.
      try
      {
          mService = IGimiSound.Stub.asInterface(iBinder);
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
  }
  private GimiSoundModeManager() {
    IBinder iBinder = null;
    if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {
        try {
            // ServiceManager is a hidden API, so it is reached through reflection
            Class<?> clz = Class.forName("android.os.ServiceManager");
            Method method = clz.getDeclaredMethod("getService", String.class);
            // Looks up a separate registry name, "PELRAREN_SOUND", not the shared "PELRAREN".
            iBinder = (IBinder) method.invoke(clz, "PELRAREN_SOUND");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }else {
        iBinder = PelrarenAidlServiceManager.INSTANCE.getiBinderSoundMode();
    }
    // mService stays null here, so each call throws NullPointerException until setBinder installs
    // an IGimiSound binder.
    if (iBinder == null) {
        KLog.d("iBinder is null");
        return;
    }
    try {
      mService = IGimiSound.Stub.asInterface(iBinder);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public static GimiSoundModeManager getInstance() {
    if (null == mInstance) {
      mInstance = new GimiSoundModeManager();
    }
    return mInstance;
  }

  public int getCurrentSoundMode() {
    try {
      return mService.getCurrentSoundMode();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }
  public void setCurrentSoundMode(int soundMode) {
      try {
        mService.setCurrentSoundMode(soundMode);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
  }

  public String getCurrenLenStatus() {
    try {
      return mService.getCurrenLenStatus();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
      return LENS_COVER_OFF;
  }

  /**
   * 0 is the fallback on a remote failure, and cmd is forwarded unchecked.
   */
  public int setCommonCmd(String cmd) {
    try {
      return mService.setCommonCmd(cmd);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return 0;
  }

  public int strResum() {
    try {
      return mService.strResum();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Returns -1 on a remote failure; any other return code comes from the service unchanged.
   */
  public int goToSleep() {
      try {
          return mService.goToSleep();
      } catch (RemoteException e) {
          e.printStackTrace();
      }
      return -1;
      }
  }
