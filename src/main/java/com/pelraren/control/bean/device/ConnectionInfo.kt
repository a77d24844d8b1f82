/*
 * Pairs a Bluetooth device with a phone identifier; either may be null.
 */
package com.pelraren.control.bean.device

import android.bluetooth.BluetoothDevice

 class ConnectionInfo(val device: BluetoothDevice?, val phoneId: String?)
