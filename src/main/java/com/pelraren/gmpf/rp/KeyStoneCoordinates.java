/*
 * Holds signed byte x and y values for four corners and moves them through a Parcel as eight
 * single bytes. The constructor and writeToParcel walk the corners in the same order: left top,
 * right top, left bottom, right bottom, with each x before its y.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Four-corner keystone correction: each corner's x and y offset.
 */
public class KeyStoneCoordinates implements Parcelable {
    /**
     * Each value is a signed byte, so it ranges from -128 to 127; all eight default to 0.
     */
    public byte leftTopX = 0;
    public byte leftTopY = 0;
    public byte rightTopX = 0;
    public byte rightTopY = 0;
    public byte leftBottomX = 0;
    public byte leftBottomY = 0;
    public byte rightBottomX = 0;
    public byte rightBottomY = 0;

    public KeyStoneCoordinates() {
    }

    /**
     * A new field must be added at the same position here and in writeToParcel, or every later
     * value shifts by one byte.
     */
    protected KeyStoneCoordinates(Parcel in) {
        leftTopX = in.readByte();
        leftTopY = in.readByte();
        rightTopX = in.readByte();
        rightTopY = in.readByte();
        leftBottomX = in.readByte();
        leftBottomY = in.readByte();
        rightBottomX = in.readByte();
        rightBottomY = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(leftTopX);
        dest.writeByte(leftTopY);
        dest.writeByte(rightTopX);
        dest.writeByte(rightTopY);
        dest.writeByte(leftBottomX);
        dest.writeByte(leftBottomY);
        dest.writeByte(rightBottomX);
        dest.writeByte(rightBottomY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyStoneCoordinates> CREATOR = new Creator<KeyStoneCoordinates>() {
        @Override
        public KeyStoneCoordinates createFromParcel(Parcel in) {
            return new KeyStoneCoordinates(in);
        }

        @Override
        public KeyStoneCoordinates[] newArray(int size) {
            return new KeyStoneCoordinates[size];
        }
    };
}
