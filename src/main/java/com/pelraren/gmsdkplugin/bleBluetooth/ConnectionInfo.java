/*
 * Holds one BLE link's state: the device, its GATT handle, the read and write characteristics, the
 * phone and TV ids, and connect timing. Creating it marks a connect start. markConnected records
 * the end time, sets connected and takes the device from the new GATT, and closeGatt releases the
 * handle.
 */
package com.pelraren.gmsdkplugin.bleBluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

/**
 * 管理单个设备的连接记录信息，包括时间等
 */
public class ConnectionInfo {
    private static final String TAG = ConnectionInfo.class.getSimpleName();

    private BluetoothDevice device;

    /**
     * 存储BG写入特征值
     */
    private BluetoothGattCharacteristic mCharWrite;

    /**
     * 存储BG读取特征值
     */
    private BluetoothGattCharacteristic mCharRead;

    /**
     * 记录上次开始连接时间
     */
    private long startConnectTime;

    /**
     * 记录上次连接结束时间（设备发送『已连接』的时间）
     */
    private long endConnectTime;
    /**
     * False from construction or markConnectStart until markConnected. ConnectionManager uses it
     * to tell pending links from finished ones.
     */
    boolean connected = false;

    public ConnectionInfo(BluetoothDevice device, String tvId, String phoneId, BluetoothGatt gatt) {
        this.device = device;
        this.mPhoneId = phoneId;
        this.mTvId = tvId;
        this.gatt = gatt;
        markConnectStart();
    }

    /**
     * 标记开始连接的时间
     */
    public void markConnectStart() {
        startConnectTime = System.currentTimeMillis();
        // -1 means no connect has finished since this start.
        endConnectTime = -1;
        connected = false;
    }

    /**
     * 标记设备已经连上，这样可以标记结束连接的时间
     */
    public void markConnected(BluetoothGatt gatt) {
        endConnectTime = System.currentTimeMillis();
        connected = true;

        // The GATT is replaced even with null, but the device is updated only from a non-null
        // GATT. The log line below needs device to be non-null.
        this.gatt = gatt;
        if (gatt != null) {
            this.device = gatt.getDevice();
        }
        Log.d(TAG, "Device Connected!" + device.getAddress() + " spent time=" + (endConnectTime - startConnectTime));
    }

    public long getConnectedRemainTimeMs() {
        // Milliseconds since markConnected. Before that, endConnectTime is -1, so the result is
        // not an elapsed connected time.
        return System.currentTimeMillis() - endConnectTime;
    }

    public boolean isSameDevice(BluetoothDevice device) {
        if (device != null && this.device != null) {
            // Matches by MAC address; false if either device is null.
            return device.getAddress().equals(this.device.getAddress());
        }

        return false;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    private BluetoothGatt gatt;

    public BluetoothGatt getGatt() {
        return gatt;
    }

    /**
     * 判断设备是否连接完成
     */
    public boolean isConnected() {
        return connected;
    }


    public BluetoothGattCharacteristic getCharRead() {
        return mCharRead;
    }

    public void setCharRead(BluetoothGattCharacteristic mCharRead) {
        this.mCharRead = mCharRead;
    }

    public BluetoothGattCharacteristic getCharWrite() {
        return mCharWrite;
    }

    public void setCharWrite(BluetoothGattCharacteristic mCharWrite) {
        this.mCharWrite = mCharWrite;
    }

    public String getPhoneId() {
        return mPhoneId;
    }

    public String getTvId() {
        return mTvId;
    }

    private String mPhoneId;
    private String mTvId;

    public void closeGatt() {
        if (gatt != null) {
            gatt.close();
        }
    }
}
