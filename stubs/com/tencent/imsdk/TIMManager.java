// Stand-in for Tencent's IM SDK (the served one runs only on Android's native libraries): it keeps
// whether the app reports itself in the foreground; there is no IM server here.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private boolean foreground = true;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void doForeground(TIMCallBack callBack) {
        foreground = true;
        callBack.onSuccess();
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        foreground = false;
        callBack.onSuccess();
    }
}
