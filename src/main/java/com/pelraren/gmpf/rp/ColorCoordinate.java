/*
 * Carries three float components through a Parcel; writeToParcel and the Parcel constructor must
 * use the same x, y, z order, since the Parcel holds no field names.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A colour sample as x, y and z values.
 */
public class ColorCoordinate implements Parcelable {
    public float x = 0;
    public float y = 0;
    public float z = 0;

    public ColorCoordinate() {
    }

    public ColorCoordinate(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Reads in the order writeToParcel writes; reordering either side swaps components on the
     * receiving end.
     */
    protected ColorCoordinate(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
        z = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(z);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ColorCoordinate> CREATOR = new Creator<ColorCoordinate>() {
        @Override
        public ColorCoordinate createFromParcel(Parcel in) {
            return new ColorCoordinate(in);
        }

        @Override
        public ColorCoordinate[] newArray(int size) {
            return new ColorCoordinate[size];
        }
    };
}
