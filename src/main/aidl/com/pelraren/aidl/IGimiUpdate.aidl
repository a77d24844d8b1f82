package com.pelraren.aidl;

import com.pelraren.aidl.IPelrarenCheckCallback;

interface IGimiUpdate {
    int checkSystem(String src, boolean dst, int mode);
    boolean isRoot();
    void updateNetOtaNow();
    void updateLocalOtaNow(String path);
    void updateBinNow();
    void cleanCache();
    void installPackageAndShutdown(String filepath);
    boolean createOTAPlaceHolderFile(long size);
    boolean deleteOTAPlaceHolderFile();
    boolean verifyAndInstallBundleApk(String path, IPelrarenCheckCallback callback);
}
