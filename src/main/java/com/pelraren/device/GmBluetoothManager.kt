/*
 * Lists the paired Bluetooth devices that XDBluetoothManager reports, keeping only entries whose
 * bStatus is not BOND_NONE.
 */
package com.pelraren.device

import android.bluetooth.BluetoothDevice

import com.pelraren.bluetooth.XDBluetoothDeviceItem
import com.pelraren.bluetooth.XDBluetoothManager
import com.pelraren.gmuiapi.simpleCatch

import java.util.ArrayList

/**
 * 蓝牙连接管理
 */
object GmBluetoothManager {

    private const val TAG = "GmBluetoothManager"

    /**
     * 获取已配对蓝牙设备信息
     */
    @JvmStatic
    fun getConnectedBluetoothDevices(): List<XDBluetoothDeviceItem>? {
        return simpleCatch {
            // A null bondDevices list yields null rather than an empty list.
            val list = XDBluetoothManager().bondDevices ?: return@simpleCatch null
            return@simpleCatch getConnectedList(list)
        }
    }

    /**
     * 获取配对设备集合
     */
    internal fun getConnectedList(devicesList: List<XDBluetoothDeviceItem>): List<XDBluetoothDeviceItem> {
        val list = ArrayList<XDBluetoothDeviceItem>()
        devicesList.forEach {
            // Only BOND_NONE is excluded, so BOND_BONDING entries pass along with bonded ones, and
            // the input order is kept.
            if (it.bStatus != BluetoothDevice.BOND_NONE) {
                list.add(it)
            }
        }
        return list
    }

}
