package com.pelraren.aidl;

interface IGimiMountListener {
    void onISOStateChange(String ISOFile, int state);
}
