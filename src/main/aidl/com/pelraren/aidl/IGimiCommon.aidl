package com.pelraren.aidl;

import com.pelraren.aidl.IGimiInterceptKeyListener;

interface IGimiCommon {
    String getEnvironment(String name);
    void setEnvironment(String name, String value);
    int getGpioDeviceStatus(int status);
    void setGpioDeviceStatus(int value, boolean status);
    int getAdcSar(int value);
    String getCurrentProduct();
    String getCurrentGMUIVersion();
    String getCurrentProductVersion();
    int getCurrentPelrarenApiVersion();
    void setSystemProperties(String key, String value);
    String getSystemProperties(String key);
    String getSystemPropertiesStrDef(String key, String defaultValue);
    int getSystemPropertiesInt(String key, int defaultValue);
    long getSystemPropertiesLong(String key, long defaultValue);
    boolean getSystemPropertiesBoolean(String key, boolean defaultValue);
    boolean writeSysFs(String path, String value);
    String readSysFs(String path);
    void writeUnifyKey(String keyname, String string);
    boolean writeHdcpRX14Key(in int[] keyData, int size);
    boolean writeHdcpRXImg(String string);
    boolean writePlayreadyKey(String string, in int[] keyData, int size);
    boolean writeAttestationKey(String keyname, String string, in int[] keyData, int size);
    boolean registerInterceptKey(long key, IGimiInterceptKeyListener listener);
    void unregisterInterceptKey(long key);
    int pelrarenCommonCmd(String method, String params);
    String getCurrentChip();
    void setSTR(int mode);
    int getSTR();
}
