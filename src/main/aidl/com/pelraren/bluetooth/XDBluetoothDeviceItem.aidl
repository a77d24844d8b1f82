package com.pelraren.bluetooth;

parcelable XDBluetoothDeviceItem;
