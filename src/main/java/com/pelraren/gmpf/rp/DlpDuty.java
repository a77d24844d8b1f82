/*
 * Wraps one byte value in a Parcelable; the byte is written and read as is.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Duty cycle of the DLP light engine.
 */
public class DlpDuty implements Parcelable {
    /**
     * Java bytes are signed: a value of 200 set as (byte) 200 is stored and read back as -56.
     */
    public byte duty = 0;

    public DlpDuty() {
    }

    protected DlpDuty(Parcel in) {
        duty = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(duty);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DlpDuty> CREATOR = new Creator<DlpDuty>() {
        @Override
        public DlpDuty createFromParcel(Parcel in) {
            return new DlpDuty(in);
        }

        @Override
        public DlpDuty[] newArray(int size) {
            return new DlpDuty[size];
        }
    };
}
