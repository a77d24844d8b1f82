/*
 * Holds minimum and maximum short values for x and y and sends them through a Parcel as four ints,
 * in the order xMin, xMax, yMin, yMax.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How far one keystone grid point may move, per axis.
 */
public class KeyStonePointOffset implements Parcelable {
    /**
     * Nothing here checks that a minimum is no larger than its maximum; the constructor stores the
     * four values as given.
     */
    public short xMin = 0;
    public short xMax = 0;
    public short yMin = 0;
    public short yMax = 0;

    public KeyStonePointOffset() {
    }

    public KeyStonePointOffset(short xMin, short xMax, short yMin, short yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    /**
     * Each int is narrowed back to short; since writeToParcel widens shorts, values in
     * -32768..32767 round-trip unchanged.
     */
    protected KeyStonePointOffset(Parcel in) {
        xMin = (short) in.readInt();
        xMax = (short) in.readInt();
        yMin = (short) in.readInt();
        yMax = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(xMin);
        dest.writeInt(xMax);
        dest.writeInt(yMin);
        dest.writeInt(yMax);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyStonePointOffset> CREATOR = new Creator<KeyStonePointOffset>() {
        @Override
        public KeyStonePointOffset createFromParcel(Parcel in) {
            return new KeyStonePointOffset(in);
        }

        @Override
        public KeyStonePointOffset[] newArray(int size) {
            return new KeyStonePointOffset[size];
        }
    };
}
