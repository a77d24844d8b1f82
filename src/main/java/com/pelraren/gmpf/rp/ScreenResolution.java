/*
 * Three signed byte values, center, horizontal and verticality, carried through a Parcel in that
 * order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Digital zoom: the centre scale and the horizontal and vertical scales.
 */
public class ScreenResolution implements Parcelable {
    /**
     * Signed bytes: values above 127 wrap to negative, e.g. (byte) 150 is -106, and arrive that
     * way on the other side.
     */
    public byte center = 0;
    public byte horizontal = 0;
    public byte verticality = 0;

    public ScreenResolution() {
    }

    public ScreenResolution(byte center, byte horizontal, byte verticality) {
        this.center = center;
        this.horizontal = horizontal;
        this.verticality = verticality;
    }

    /**
     * Reads the three bytes in the write order; swapping any line here or in writeToParcel
     * exchanges values between fields.
     */
    protected ScreenResolution(Parcel in) {
        center = in.readByte();
        horizontal = in.readByte();
        verticality = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(center);
        dest.writeByte(horizontal);
        dest.writeByte(verticality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScreenResolution> CREATOR = new Creator<ScreenResolution>() {
        @Override
        public ScreenResolution createFromParcel(Parcel in) {
            return new ScreenResolution(in);
        }

        @Override
        public ScreenResolution[] newArray(int size) {
            return new ScreenResolution[size];
        }
    };
}
