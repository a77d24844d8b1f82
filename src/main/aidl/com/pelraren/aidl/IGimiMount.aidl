package com.pelraren.aidl;

import android.os.storage.StorageVolume;
import com.pelraren.aidl.IGimiMountListener;

interface IGimiMount {
    List<String> loadUSBDevice();
    void unMountUSB(String label);
    String getVolumeState(String mountPoint);
    StorageVolume[] getVolumeList();
    String[] getVolumePaths();
    String getVolumeLabel(String mountPoint);
    String getVolumeUUID(String mountPoint);
    void unmountVolume(String mountPoint, boolean force, boolean removeEncryption);
    boolean formatVolume(String mountPoint);
    boolean mountVolume(String mountPoint);
    boolean mountISO(String isoFileName, IGimiMountListener listener);
    void removeOnISOEventListener(IGimiMountListener listener);
    String getISOFileMountPath(String isoFilePath);
    boolean isISOFileMounted(String isoFilePath);
    boolean unmountISO(String mountPoint, boolean force);
    String[] getMountedISOFileList();
    boolean mountSamba(String serverAddress, String attachFolder, String attachFolderPwd, String manuName, String attachFolderShowName);
    boolean unmountSamba(String mountPoint, boolean force);
}
