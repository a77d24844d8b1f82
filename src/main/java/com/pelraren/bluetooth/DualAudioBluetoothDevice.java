/*
 * Immutable pair of a name and an address that can cross process boundaries as a Parcelable;
 * IXDgimiBluetooth returns lists of it, rebuilt through CREATOR.
 */
package com.pelraren.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

public class DualAudioBluetoothDevice implements Parcelable {
    private final String name;
    private final String address;

    public DualAudioBluetoothDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * Reads in the order writeToParcel writes, name then address; changing one order without the
     * other swaps the two fields.
     */
    protected DualAudioBluetoothDevice(Parcel in) {
        name = in.readString();
        address = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Used by Parcel.createTypedArrayList in the IXDgimiBluetooth proxy to rebuild each device on
     * the receiving side.
     */
    public static final Creator<DualAudioBluetoothDevice> CREATOR = new Creator<DualAudioBluetoothDevice>() {
        @Override
        public DualAudioBluetoothDevice createFromParcel(Parcel in) {
            return new DualAudioBluetoothDevice(in);
        }

        @Override
        public DualAudioBluetoothDevice[] newArray(int size) {
            return new DualAudioBluetoothDevice[size];
        }
    };
}
