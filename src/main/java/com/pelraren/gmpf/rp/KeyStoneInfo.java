/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance read back is a fresh empty object.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keystone information that the display service fills for a pattern.
 */
public class KeyStoneInfo implements Parcelable {
    public KeyStoneInfo() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel; adding fields needs changes on both sides.
     */
    protected KeyStoneInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyStoneInfo> CREATOR = new Creator<KeyStoneInfo>() {
        @Override
        public KeyStoneInfo createFromParcel(Parcel in) {
            return new KeyStoneInfo(in);
        }

        @Override
        public KeyStoneInfo[] newArray(int size) {
            return new KeyStoneInfo[size];
        }
    };
}
