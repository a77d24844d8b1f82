/*
 * Holds five ints and one short for a Parcel round trip, with every field zero until set. On the
 * wire sysSettingLevel goes third, between dfState and reserved1, even though it is declared last.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class WBVerifySampleInfo implements Parcelable{
    public int collectColor = 0;
    public int dfState = 0;
    public int reserved1 = 0;
    public int reserved2 = 0;
    public int reserved3 = 0;
    public short sysSettingLevel = 0;

    public WBVerifySampleInfo() {
    }

    /**
     * The argument order differs from the declaration order: settingLevel comes right after
     * dfState, so callers must pass it third. Otherwise a value meant for reserved1 lands in the
     * short.
     */
    public WBVerifySampleInfo(int color, int dfState, short settingLevel, int reserved1, int reserved2, int reserved3) {
        this.collectColor = color;
        this.dfState = dfState;
        this.sysSettingLevel = settingLevel;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
        this.reserved3 = reserved3;
    }

    protected WBVerifySampleInfo(Parcel in) {
        collectColor = in.readInt();
        dfState = in.readInt();
        // Read third to match the third write. It travels as an int and is cast back to short,
        // which loses nothing for values that began as shorts.
        sysSettingLevel = (short) in.readInt();
        reserved1 = in.readInt();
        reserved2 = in.readInt();
        reserved3 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(collectColor);
        dest.writeInt(dfState);
        dest.writeInt(sysSettingLevel);
        dest.writeInt(reserved1);
        dest.writeInt(reserved2);
        dest.writeInt(reserved3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WBVerifySampleInfo> CREATOR = new Creator<WBVerifySampleInfo>() {
        @Override
        public WBVerifySampleInfo createFromParcel(Parcel in) {
            return new WBVerifySampleInfo(in);
        }

        @Override
        public WBVerifySampleInfo[] newArray(int size) {
            return new WBVerifySampleInfo[size];
        }
    };
}
