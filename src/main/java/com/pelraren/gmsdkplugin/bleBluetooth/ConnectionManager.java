/*
 * Keeps a process-wide list of BLE connection records, oldest first, with access guarded by
 * locking on the list itself. add skips a record whose device address or phone id is already
 * present. Once the list holds more than three records, add evicts the oldest and closes its GATT.
 * Lookups search by device address, by phone id (ignoring case), or by the read or write
 * characteristic. Scans from the end find the newest connected record or any record still pending.
 */
package com.pelraren.gmsdkplugin.bleBluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前连接管理，同步所有操作
 * 限制最大连接数量
 */
public class ConnectionManager {

    private static final String TAG = ConnectionManager.class.getSimpleName();

    /**
     * A lazily created singleton with a double check. volatile lets the unlocked first check see a
     * fully built instance.
     */
    private static volatile ConnectionManager sInstance;

    private static final int MAX_CONNECTION_COUNT = 3;

    private List<ConnectionInfo> mConnectionInfoList = new ArrayList<>();

    public static ConnectionManager getInstance() {
        if (sInstance == null) {
            synchronized (ConnectionManager.class) {
                if (sInstance == null) {
                    sInstance = new ConnectionManager();
                }
            }
        }
        return sInstance;
    }

    public boolean add(ConnectionInfo connectionInfo) {
        if (connectionInfo == null) {
            return false;
        }

        synchronized (mConnectionInfoList) {
        // device
        ConnectionInfo con = getConnectInfo(connectionInfo.getDevice());
        // Returns true without adding when the same device address or phone id is already listed,
        // so true does not mean the record was stored. Only a null record gets false.
        if (con != null) return true;

        // phoneId
        con = getConnectInfo(connectionInfo.getPhoneId());

        if (con != null) return true;

        synchronized (mConnectionInfoList) {
            mConnectionInfoList.add(connectionInfo);
        }
        // Evicts index 0, the oldest record, when a fourth arrives. For example, adding D to [A,
        // B, C] leaves [B, C, D] and closes A's GATT.
        if (mConnectionInfoList.size() > MAX_CONNECTION_COUNT) {
            remove(mConnectionInfoList.get(0));
        }
        }

        return true;
    }

    public boolean remove(ConnectionInfo connectionInfo) {
        if(connectionInfo != null) {
            // The GATT is closed even if the record is not in the list; the return value says
            // whether it was.
            connectionInfo.closeGatt();
        }

        synchronized (mConnectionInfoList) {
            return mConnectionInfoList.remove(connectionInfo);
        }
    }

    public boolean remove(BluetoothDevice device) {
        ConnectionInfo info = getConnectInfo(device);

        if (info != null) {
            info.closeGatt();

            return remove(info);
        }

        return false;
    }

    public boolean removeAll() {
        synchronized (mConnectionInfoList) {
            int removedCount = mConnectionInfoList.size();
            for(ConnectionInfo info : mConnectionInfoList) {
                info.closeGatt();
            }

            mConnectionInfoList.clear();

            // True only if at least one record was removed.
            return removedCount>0;
        }
    }

    public ConnectionInfo getConnectInfo(BluetoothDevice device) {
        if (device == null) {
            return null;
        }

        synchronized (mConnectionInfoList) {
            for (ConnectionInfo info : mConnectionInfoList) {
                if (info.getDevice() != null && info.getDevice().getAddress().equals(device.getAddress())) {
                    return info;
                }
            }
        }
        return null;
    }

    public ConnectionInfo getConnectInfo(String phoneId) {
        if (TextUtils.isEmpty(phoneId)) {
            return null;
        }

        synchronized (mConnectionInfoList) {
            for (ConnectionInfo info : mConnectionInfoList) {
                if (phoneId.equalsIgnoreCase(info.getPhoneId())) {
                    return info;
                }
            }
        }

        return null;
    }

    public ConnectionInfo getConnectInfoByCharWrite(BluetoothGattCharacteristic gattCharacteristic) {
        if (gattCharacteristic == null) {
            return null;
        }
        synchronized (mConnectionInfoList) {
            for (ConnectionInfo info : mConnectionInfoList) {
                // Matches through BluetoothGattCharacteristic.equals; a record with no write
                // characteristic never matches.
                if (gattCharacteristic.equals(info.getCharWrite())) {
                    return info;
                }
            }
        }
        return null;
    }

    public ConnectionInfo getConnectInfoByCharRead(BluetoothGattCharacteristic gattCharacteristic) {
        if (gattCharacteristic == null) {
            return null;
        }
        synchronized (mConnectionInfoList) {
            for (ConnectionInfo info : mConnectionInfoList) {
                if (gattCharacteristic.equals(info.getCharRead())) {
                    return info;
                }
            }
        }
        return null;
    }

    public ConnectionInfo getLatestConnectedInfo() {
        synchronized (mConnectionInfoList) {
            // Scans from newest to oldest, so the most recently added connected record is
            // returned.
            for (int i = mConnectionInfoList.size()-1; i >= 0; i--) {
                ConnectionInfo info = mConnectionInfoList.get(i);
                if (info.isConnected()) {
                    return info;
                }
            }
        }
        return null;
    }

    public boolean isConnectingSb() {
        synchronized (mConnectionInfoList) {
            // True if any record has not yet reached markConnected.
            for (int i = mConnectionInfoList.size()-1; i >= 0; i--) {
                ConnectionInfo info = mConnectionInfoList.get(i);
                if (!info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void dump() {
        Log.d(TAG, "================== DUMP CONNECTION ===============");
        synchronized (mConnectionInfoList) {
            for (int i = mConnectionInfoList.size()-1; i >= 0; i--) {
                ConnectionInfo info = mConnectionInfoList.get(i);
                Log.d(TAG, "Index="+i+", phoneId="+info.getPhoneId()+", btDevice="+info.getDevice()+", Connected="+info.isConnected());
            }
        }
        Log.d(TAG, "================== =============== ===============");
    }

    public List<ConnectionInfo> getAllConnection() {
        // Returns the backing list itself, not a copy.
        return mConnectionInfoList;
    }
}
