package com.pelraren.aidl;

interface IGimiInterceptKeyListener {
    void notifyInterceptKeyPressed(long key);
}
