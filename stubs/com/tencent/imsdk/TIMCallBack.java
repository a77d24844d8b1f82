// Stand-in for Tencent's IM SDK callback (see TIMManager).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
