/*
 * Generic callback with start, failure-message and typed success hooks.
 */
package com.pelraren.gmzhushou.callback;

public interface CommonCallBack<T> {
    public void onStart();
    public void onFailed(String msg);
    public void onSuccess(T result);
}
