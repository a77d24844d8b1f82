/*
 * Parcelable holder of a single int, frameRate, which is the only value written to or read from
 * the Parcel.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The HDMI input's signal information; frameRate is in hundredths of a hertz.
 */
public class HdmiInfo implements Parcelable {
    /**
     * Stays 0 until set, so a receiver cannot tell an unset value from a real zero.
     */
    public int frameRate = 0;

    public HdmiInfo() {
    }

    protected HdmiInfo(Parcel in) {
        frameRate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(frameRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HdmiInfo> CREATOR = new Creator<HdmiInfo>() {
        @Override
        public HdmiInfo createFromParcel(Parcel in) {
            return new HdmiInfo(in);
        }

        @Override
        public HdmiInfo[] newArray(int size) {
            return new HdmiInfo[size];
        }
    };
}
