package com.pelraren.bluetooth;

parcelable DualAudioBluetoothDevice;
