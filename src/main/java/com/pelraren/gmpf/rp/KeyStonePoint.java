/*
 * Parcelable pair of short values, x and y, each widened to an int in the Parcel.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One keystone grid point in panel coordinates.
 */
public class KeyStonePoint implements Parcelable {
    public short x = 0;
    public short y = 0;

    public KeyStonePoint() {
    }

    public KeyStonePoint(short x, short y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Casting the int back to short keeps the low 16 bits; a short written with writeInt, e.g. -5,
     * returns as -5.
     */
    protected KeyStonePoint(Parcel in) {
        x = (short) in.readInt();
        y = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Widening keeps the sign, so the Parcel layout is two ints, eight bytes.
        dest.writeInt(x);
        dest.writeInt(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyStonePoint> CREATOR = new Creator<KeyStonePoint>() {
        @Override
        public KeyStonePoint createFromParcel(Parcel in) {
            return new KeyStonePoint(in);
        }

        @Override
        public KeyStonePoint[] newArray(int size) {
            return new KeyStonePoint[size];
        }
    };
}
