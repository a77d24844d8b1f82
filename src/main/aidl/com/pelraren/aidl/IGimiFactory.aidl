package com.pelraren.aidl;

interface IGimiFactory {
    void setRestoryFactory();
    void setRestoryFactoryAndClearData();
    void setFactoryMenuRestory(int position);
    boolean enableUartDebug();
    void setAudioBalance(int delta);
}
