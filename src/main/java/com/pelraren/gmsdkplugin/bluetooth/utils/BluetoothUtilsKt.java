/*
 * Static helpers that get the system BluetoothAdapter through the app-wide context and report
 * whether Bluetooth is off. One variant also asks the user to turn it on through the system enable
 * dialog.
 */
package com.pelraren.gmsdkplugin.bluetooth.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;

public class BluetoothUtilsKt {

    /**
     * Request code that the Activity's onActivityResult receives for the enable dialog.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    public static final BluetoothAdapter initBluetoothAndOpenBluetooth(Activity activity) {
        BluetoothAdapter bluetoothAdapter = createBluetoothAdapter();
        checkBluetoothIsNotEnable(bluetoothAdapter, activity);
        return bluetoothAdapter;
    }

    /**
     * Returns null when the service is unavailable or the lookup throws; the exception is
     * swallowed.
     */
    private static final BluetoothAdapter createBluetoothAdapter() {
        BluetoothAdapter adapter = null;

        try {
            BluetoothManager bluetoothManager = createBluetoothManager();
            if (bluetoothManager != null) {
                adapter = bluetoothManager.getAdapter();
            }
        } catch (Exception e) {
        }

        return adapter;
    }

    public static final BluetoothManager createBluetoothManager() {

        return (BluetoothManager) AllUtils.mContext.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public static final boolean checkBluetoothIsNotEnable(BluetoothAdapter bluetoothAdapter, Activity activity) {
        boolean notEnabled = true;
        // A null adapter counts as not enabled, so a device without Bluetooth also triggers the
        // request.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            notEnabled = false;
        }

        if (notEnabled) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            // With no Activity, it only reports the state and shows no prompt.
            if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
            }
        }

        return notEnabled;
    }


    /**
     * Runs the same test as the two-argument version but never opens a dialog.
     */
    public static final boolean checkBluetoothIsNotEnable() {

        BluetoothAdapter bluetoothAdapter = createBluetoothAdapter();

        boolean notEnabled = true;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            notEnabled = false;
        }
        return notEnabled;
    }

}
