/*
 * Singleton client for the IGimiMount sub-service, covering USB, volume, ISO and Samba operations;
 * most methods forward to mService and map a RemoteException to null or false. ISO mounting adds a
 * listener layer: mountISO records the caller's listener in mListeners and hands the service one
 * shared callback stub, whose events fan out to every recorded listener. removeOnISOEventListener
 * drops listeners and unregisters the stub once none remain. The listener list is guarded by the
 * instance monitor, and the binder calls run outside that lock.
 */
package com.pelraren.clients;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.storage.StorageVolume;

import com.pelraren.aidl.IGimiMount;
import com.pelraren.aidl.IGimiMountListener;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.listener.PelrarenMountListener;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GimiMountManager {
    private String TAG = "GimiMountManager";
    private IGimiMount mService;
    private static GimiMountManager mInstance;

    /**
     * Stays null until the first mountISO, and removeOnISOEventListener treats null as nothing to
     * remove. The callback can fire only after mountISO has created the list, since mountISO is
     * the only place that hands the callback to the service.
     */
    private ArrayList<PelrarenMountListener> mListeners = null;
    /**
     * This callback arrives on a binder thread while mountISO and removeOnISOEventListener change
     * the same list, so it iterates a copy taken under the manager's lock.
     */
    private IGimiMountListener.Stub callback = new IGimiMountListener.Stub() {
        @Override
        public void onISOStateChange(String ISOFile, int state) {
            ArrayList<PelrarenMountListener> snapshot;
            synchronized (GimiMountManager.this) {
                snapshot = new ArrayList<PelrarenMountListener>(mListeners);
            }
            // A listener removed while this loop runs still gets the current event, because the
            // loop walks the snapshot, not the live list.
            for (PelrarenMountListener listener : snapshot ) {
                listener.onISOStateChange(ISOFile, state);
            }
        }
    };

    public void setBinder(IBinder iBinder){
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiMount();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    private GimiMountManager() {
        IBinder iBinder = null;
        // Uses the registry lookup or the binder bound through PelrarenAidlServiceManager.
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
        // A missing binder leaves mService null, so every later method throws NullPointerException
        // until setBinder supplies one.
        if (iBinder == null) {
            KLog.d("iBinder is null");
            return;
        }
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiMount();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static GimiMountManager getInstance() {
        if (null == mInstance) {
            mInstance = new GimiMountManager();
        }
        return mInstance;
    }

    /**
     * null means the remote call failed; any empty list comes from the service itself.
     */
    public List<String> loadUSBDevice() {
        try {
            return mService.loadUSBDevice();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void unMountUSB(String label) {
        try {
            mService.unMountUSB(label);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getVolumeState(String mountPoint) {
        try {
            return mService.getVolumeState(mountPoint);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * null signals a remote failure, which callers must check for before reading the array.
     */
    public StorageVolume[] getVolumeList() {
        try {
            return mService.getVolumeList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String[] getVolumePaths() {
        try {
            return mService.getVolumePaths();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getVolumeLabel(String mountPoint) {
        try {
            return mService.getVolumeLabel(mountPoint);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getVolumeUUID(String mountPoint) {
        try {
            return mService.getVolumeUUID(mountPoint);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * force and removeEncryption are forwarded as given. A failure is only printed, so the caller
     * cannot tell whether the volume was unmounted.
     */
    public void unmountVolume(String mountPoint, boolean force, boolean removeEncryption) {
        try {
            mService.unmountVolume(mountPoint, force, removeEncryption);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean formatVolume(String mountPoint) {
        try {
            return mService.formatVolume(mountPoint);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean mountVolume(String mountPoint) {
        try {
            return mService.mountVolume(mountPoint);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The listener is recorded before the remote call and stays recorded even if mountISO throws
     * or returns false. contains, which uses equals, keeps the same listener from being added
     * twice.
     */
    public boolean mountISO(String isoFileName, PelrarenMountListener listener) {
        try {
            synchronized (this) {
                if (mListeners == null) {
                    mListeners = new ArrayList<PelrarenMountListener>();
                }
                if (!mListeners.contains(listener)) {
                    mListeners.add(listener);
                }
            }
            // Every call passes the same callback object, whatever listener was given; dispatch to
            // the individual listeners happens locally in onISOStateChange.
            return mService.mountISO(isoFileName, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void removeOnISOEventListener(PelrarenMountListener listener) {
        boolean empty;
        synchronized (this) {
            if (mListeners == null) {
                return;
            }
            mListeners.remove(listener);
            empty = mListeners.isEmpty();
        }
        // The stub is unregistered only when the last listener leaves. Removing an unknown
        // listener from a non-empty list changes nothing, but doing so on an already empty list
        // still sends the unregister call.
        if (empty) {
            try {
                mService.removeOnISOEventListener(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public String getISOFileMountPath(String isoFilePath) {
        try {
            return mService.getISOFileMountPath(isoFilePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * false is also the result on a remote failure, so it does not prove the file is unmounted.
     */
    public boolean isISOFileMounted(String isoFilePath) {
        try {
            return mService.isISOFileMounted(isoFilePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean unmountISO(String mountPoint, boolean force) {
        try {
            return mService.unmountISO(mountPoint, force);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String[] getMountedISOFileList() {
        try {
            return mService.getMountedISOFileList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All five strings, including attachFolderPwd, go to the service unchanged; false covers both
     * a refusal and a remote failure.
     */
    public boolean mountSamba(String serverAddress, String attachFolder, String attachFolderPwd, String manuName, String attachFolderShowName) {
        try {
            return mService.mountSamba(serverAddress, attachFolder, attachFolderPwd,manuName, attachFolderShowName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean unmountSamba(String mountPoint, boolean force) {
        try {
            return mService.unmountSamba(mountPoint, force);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
