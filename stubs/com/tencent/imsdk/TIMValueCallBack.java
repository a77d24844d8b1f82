// Stand-in for Tencent's IM SDK value callback (see TIMManager).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
