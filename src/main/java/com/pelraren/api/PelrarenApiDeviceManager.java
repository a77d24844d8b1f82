/*
 * Decides once whether the Pelraren service must be reached through a bound service, and picks the
 * API version to report. The device's own version from PelrarenCommonManager is used only when the
 * SDK is below 26 and the board is not ironman; every other case gets this jar's fixed 434.
 */
package com.pelraren.api;

import android.os.Build;

/**
 * 本地接口调用兼容
 */
public enum PelrarenApiDeviceManager {
    INSTANCE;

    private static final int pelrarenApiVersion = 434;

    private Boolean isNeedBindService = null;

    /**
     * 本地api调用 兼容方案
     */
    public boolean isNeedBindService() {
        // Cached after the first call, since the build values it reads do not change while the
        // process runs.
        if (isNeedBindService == null) {
            if (android.os.Build.VERSION.SDK_INT >= 26 && !"ironman".equals(android.os.Build.BOARD)) {
                isNeedBindService = true;
            } else {
                isNeedBindService = false;
            }
        }

        return isNeedBindService;
    }

    /**
     * 获取设备上的AIDL版本号
     */
    public int getDeviceApiVersion() {
        if (!isNeedBindService() && !"ironman".equals(android.os.Build.BOARD)) {
            return PelrarenCommonManager.getInstance().getCurrentPelrarenApiVersion();
        } else {
            return pelrarenApiVersion;
        }
    }
    public int getJarApiVersion() {
        return pelrarenApiVersion;
    }
}
