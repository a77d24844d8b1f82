/*
 * Forwards input-source, HDR and game-mode calls to the IGimiVideo service, finding it in its
 * private constructor by the same binder lookup as MstPictureManager. The singleton returned by
 * getInstance holds the service in an instance field, so setBinder here redirects only this
 * manager. Each method makes one remote call. On RemoteException it prints the error and returns a
 * fixed value: false, 0 or null, or nothing for the void method.
 */
package com.pelraren.video;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiVideo;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.clients.PelrarenAidlServiceManager;
import com.pelraren.exception.GimiException;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class MstPlayManager {
    /**
     * Instance field, unlike the static one in MstPictureManager; accessors dereference it without
     * a null check.
     */
    private IGimiVideo mService;
    /**
     * Left null when construction throws, so a later getInstance retries the lookup.
     */
    private static MstPlayManager mInstance;

    public void setBinder(IBinder iBinder) {
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiVideo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses reflection on ServiceManager or the binder held by PelrarenAidlServiceManager, and
     * throws GimiException for a null binder or a failed getGimiVideo.
     */
    private MstPlayManager() {
        IBinder binder = null;
        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {
            try {
                Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                Method getService = serviceManagerClass.getDeclaredMethod("getService", String.class);
                binder = (IBinder) getService.invoke(serviceManagerClass, "PELRAREN");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }

        if (binder == null) {
            KLog.d("PELRAREN service doesn't exist!!");
            throw new GimiException("PELRAREN service doesn't exist");
        }
        // A failure here is rethrown, so no instance is cached without a service.
        try {
            mService = IPelrarenService.Stub.asInterface(binder).getGimiVideo();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new GimiException("PELRAREN service doesn't exist");
        }
    }

    public static MstPlayManager getInstance() {
        if (mInstance == null)
            mInstance = new MstPlayManager();

        return mInstance;
    }

    /**
     * Passes the string through unchanged; false covers both a rejected source and a failed call.
     */
    public boolean checkSignalSource(String Signal) {
        try {
            return mService.checkSignalSource(Signal);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null after a RemoteException, so callers must handle null on top of any value the
     * service returns.
     */
    public String getCurrentInputSource() {
        try {
            return mService.getCurrentInputSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gives no result, and a RemoteException is only printed, so the caller cannot tell whether
     * the switch happened.
     */
    public void switchToSignalSource(String source, String mode) {
        try {
            mService.switchToSignalSource(source, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public boolean isVideoPlaying() {
        try {
            return mService.isVideoPlaying();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setHdrEnable(boolean on) {
        try {
            return mService.setHdrEnable(on);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getHdrEnable() {
        try {
            return mService.getHdrEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setGameModeOption(int gameModeOption) {
        try {
            return mService.setGameModeOption(gameModeOption);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both game-mode getters fall back to 0, so a failed call reads the same as option 0.
     */
    public int getGameModeOption() {
        try {
            return mService.getGameModeOption();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The source and option go to the service unchanged, with no range check here.
     */
    public boolean setGameModeOptionForSource(int source, int gameModeOption) {
        try {
            return mService.setGameModeOptionForSource(source, gameModeOption);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getGameModeOptionForSource(int source) {
        try {
            return mService.getGameModeOptionForSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
