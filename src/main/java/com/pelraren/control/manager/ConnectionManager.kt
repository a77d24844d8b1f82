/*
 * Keeps a process-wide, insertion-ordered registry of at most three connection records, matched by
 * Bluetooth device address or by case-insensitive phoneId. add appends new records and evicts the
 * oldest once the limit is passed. The lookups and removals scan the same list under its own lock,
 * and getLatestConnectedInfo treats the tail of the list as the newest entry.
 */
package com.pelraren.control.manager

import android.bluetooth.BluetoothDevice
import android.text.TextUtils

import com.pelraren.control.bean.device.ConnectionInfo

object ConnectionManager {
    private val TAG = "BleManagerBluetooth"

    private const val MAX_CONNECTION_COUNT = 3

    /**
     * Ordered oldest first: index 0 is the eviction target, and the last non-null entry is
     * reported as latest.
     */
    private val mConnectionInfoList by lazy { mutableListOf<ConnectionInfo?>() }

    /**
     * Returns false only for null input. A record whose device address or phoneId already matches
     * an entry counts as success and is not added, so the existing entry stays in place.
     */
    fun add(connectionInfo: ConnectionInfo?): Boolean {
        connectionInfo ?: return false

        synchronized(mConnectionInfoList) {
        if (getConnectInfo(connectionInfo.device) != null) {
            return true
        }

        if (getConnectInfo(connectionInfo.phoneId) != null) {
            return true
        }

        synchronized(mConnectionInfoList) {
            mConnectionInfoList.add(connectionInfo)
        }

        // Drop the oldest connection once the limit is exceeded
        if (mConnectionInfoList.size > MAX_CONNECTION_COUNT) {
            remove(mConnectionInfoList[0])
        }
        }

        return true
    }

    fun remove(connectionInfo: ConnectionInfo?): Boolean {
        synchronized(mConnectionInfoList) {
            return mConnectionInfoList.remove(connectionInfo)
        }
    }

    fun remove(device: BluetoothDevice?): Boolean {
        val connectInfo = getConnectInfo(device)
        if (connectInfo != null) {
            return remove(connectInfo)
        }
        return false
    }

    fun removeAll() {
        synchronized(mConnectionInfoList) {
            mConnectionInfoList.clear()
        }
    }

    /**
     * Compares addresses only, so entries with no device or no address never match; a null device
     * returns null without taking the lock.
     */
    fun getConnectInfo(device: BluetoothDevice?): ConnectionInfo? {
        if (device == null) {
            return null
        }

        synchronized(mConnectionInfoList) {
            mConnectionInfoList.forEach {
                if (it?.device != null) {
                    val address = it.device?.address
                    if (address != null && address == device.address) {
                        return it
                    }
                }
            }
            return null
        }
    }

    private fun getConnectInfo(phoneId: String?): ConnectionInfo? {
        if (TextUtils.isEmpty(phoneId)) {
            return null
        }

        synchronized(mConnectionInfoList) {
            mConnectionInfoList.forEach {
                if (phoneId.equals(it?.phoneId, ignoreCase = true)) {
                    return it
                }
            }
            return null
        }
    }

    fun getLatestConnectedInfo(): ConnectionInfo? {
        synchronized(mConnectionInfoList) {
            for (index in mConnectionInfoList.size - 1 downTo 0) {
                val info = mConnectionInfoList[index]
                if (info != null) {
                    return info
                }
            }

            return null
        }
    }

    fun getAllConnection(): List<ConnectionInfo?> {
        return mConnectionInfoList
    }
}
