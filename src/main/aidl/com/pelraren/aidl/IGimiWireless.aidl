package com.pelraren.aidl;

interface IGimiWireless {
    void startBurnin();
    void stopBurnin();
}
