package com.pelraren.aidl;

interface IPelrarenCheckCallback {
    void onProgressChanged(float progress);
    void onFinished(int result);
}
