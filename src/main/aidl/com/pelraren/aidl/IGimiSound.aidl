package com.pelraren.aidl;

interface IGimiSound {
    int getCurrentSoundMode();
    void setCurrentSoundMode(int soundMode);
    String getCurrenLenStatus();
    int setCommonCmd(String cmd);
    int strResum();
    int goToSleep();
}
