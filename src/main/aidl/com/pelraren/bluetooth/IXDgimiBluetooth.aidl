package com.pelraren.bluetooth;

import com.pelraren.bluetooth.XDBluetoothDeviceItem;
import com.pelraren.bluetooth.DualAudioBluetoothDevice;
import com.pelraren.bluetooth.IXDBluetoothCallback;

interface IXDgimiBluetooth {
    void registerBluetoothManager(IXDBluetoothCallback callback);
    void unRegisterBluetoothManager(IXDBluetoothCallback callback);
    List<XDBluetoothDeviceItem> getBondDevices();
    boolean turnOnOff(boolean on);
    boolean cleanPairing();
    boolean scanDevice(boolean start);
    boolean connectDevice(in XDBluetoothDeviceItem device);
    boolean disConnectDevice(in XDBluetoothDeviceItem device);
    boolean pair(in XDBluetoothDeviceItem device);
    boolean unPair(in XDBluetoothDeviceItem device);
    boolean disConnectSoundDevice(int type);
    boolean setDualAudioEnable(boolean enable);
    boolean setDualAudioMode(int mode, in List<String> address);
    List<DualAudioBluetoothDevice> getDualAudioDeviceList();
    int getDualAudioStatus();
    boolean isSupportAbsoluteVolume(String address);
    boolean setDualAudioAbsVolume(String address, int volume);
    int getDualAudioAbsVolume(String address);
}
