/*
 * Sends two short arrays and one byte through a Parcel. The shorts are widened to int arrays on
 * write and narrowed back on read through the two private helpers.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Motion sensor reading: acceleration and angle on three axes and the sensor type.
 */
public class MotionData implements Parcelable {
    /**
     * Default length is 3, but the Parcel carries each array's length, so arrays of other lengths
     * come back at their written length.
     */
    public short[] accData = new short[3];
    public short[] angData = new short[3];
    public byte msensorType = 0;

    public MotionData() {
    }

    protected MotionData(Parcel in) {
        accData = toShorts(in.createIntArray());
        angData = toShorts(in.createIntArray());
        msensorType = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(toInts(accData));
        dest.writeIntArray(toInts(angData));
        dest.writeByte(msensorType);
    }

    /**
     * The narrowing cast keeps the low 16 bits; inputs written by toInts are already in short
     * range, so they return unchanged.
     */
    private static short[] toShorts(int[] a) {
        short[] s = new short[a.length];
        for (int i = 0; i < a.length; i++) s[i] = (short) a[i];
        return s;
    }

    private static int[] toInts(short[] s) {
        int[] a = new int[s.length];
        for (int i = 0; i < s.length; i++) a[i] = s[i];
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MotionData> CREATOR = new Creator<MotionData>() {
        @Override
        public MotionData createFromParcel(Parcel in) {
            return new MotionData(in);
        }

        @Override
        public MotionData[] newArray(int size) {
            return new MotionData[size];
        }
    };
}
