/*
 * Gets the device BluetoothAdapter from the system BluetoothManager through the application
 * context, and reports whether Bluetooth is unusable. Any exception while getting the adapter
 * becomes null, which both checks treat the same as a disabled adapter.
 */
package com.pelraren.control.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import com.pelraren.control.AppContext

object BluetoothUtils {

    private const val REQUEST_ENABLE_BT = 1
    //初始化Bluetooth adapter, 通过蓝牙管理器得到一个参考蓝牙适配器
    fun initBluetoothAndOpenBluetooth(activity: Activity?): BluetoothAdapter? {
        val bluetoothAdapter: BluetoothAdapter? = createBluetoothAdapter()
        checkBluetoothIsNotEnable(bluetoothAdapter, activity)
        return bluetoothAdapter
    }

    private fun createBluetoothAdapter(): BluetoothAdapter? {
        return try {
            // If the service is missing or of another type, the cast throws and the catch below
            // turns that into null.
            val bluetoothManager: BluetoothManager? = createBluetoothManager()
            bluetoothManager?.adapter
        } catch (e: Exception) {
            null
        }
    }

    private fun createBluetoothManager(): BluetoothManager {
        return AppContext.mApplication.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }


    fun checkBluetoothIsNotEnable(
        bluetoothAdapter: BluetoothAdapter?,
        activity: Activity?,
    ): Boolean {
        // True means not usable: either there is no adapter or it is turned off.
        return if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            true
        } else {
            false
        }
    }

    fun checkBluetoothIsNotEnable(): Boolean {
        // A fresh adapter lookup happens on every call, so nothing is cached here.
        val flag = createBluetoothAdapter()
        if (flag == null || !flag.isEnabled) {
            return true
        }
        return false
    }
}
