package com.pelraren.aidl;

interface IGimiProjector {
    boolean isLedOn();
    void setLedOn(boolean on);
}
