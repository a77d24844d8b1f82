/*
 * Field-less Parcelable: nothing is written or read, so the receiver gets a new empty instance.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Spread-spectrum setting of the MIU clock, filled by the factory service.
 */
public class MiulSsc implements Parcelable {
    public MiulSsc() {
    }

    protected MiulSsc(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the type from a Parcel; createFromParcel consumes no bytes.
     */
    public static final Creator<MiulSsc> CREATOR = new Creator<MiulSsc>() {
        @Override
        public MiulSsc createFromParcel(Parcel in) {
            return new MiulSsc(in);
        }

        @Override
        public MiulSsc[] newArray(int size) {
            return new MiulSsc[size];
        }
    };
}
