/*
 * Parcelable pair of float values, x and y, read back in the same order they are written.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A colour point measured by the sensor, in chromaticity coordinates.
 */
public class ColorPoint implements Parcelable {
    public float x = 0;
    public float y = 0;

    public ColorPoint() {
    }

    public ColorPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Field order must match writeToParcel, x first and then y; a mismatch swaps the two values.
     */
    protected ColorPoint(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a ColorPoint through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<ColorPoint> CREATOR = new Creator<ColorPoint>() {
        @Override
        public ColorPoint createFromParcel(Parcel in) {
            return new ColorPoint(in);
        }

        @Override
        public ColorPoint[] newArray(int size) {
            return new ColorPoint[size];
        }
    };
}
