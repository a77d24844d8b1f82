package com.pelraren.bluetooth;

interface IXDBluetoothCallback {
}
