/*
 * Carries five 16-bit brightness levels across an Android Parcel, and the no-argument constructor
 * sets every field to -1. Each short is written as a full int and narrowed back on read. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLumensLevel implements Parcelable{
    public short u16SysSettingLevel;
    public short u16AllLevelBy1000;
    public short u16RLevelBy1000;
    public short u16GLevelBy1000;
    public short u16BLevelBy1000;

    public UserLumensLevel(){
        u16SysSettingLevel = (short)-1;
        u16AllLevelBy1000 = (short)-1;
        u16RLevelBy1000 = (short)-1;
        u16GLevelBy1000 = (short)-1;
        u16BLevelBy1000 = (short)-1;
    }
    /**
     * Narrowing to short keeps only the low 16 bits, so an int outside -32768..32767 would wrap.
     * Values from writeToParcel always fit because they began as shorts.
     */
    protected UserLumensLevel(Parcel in) {
        u16SysSettingLevel = (short) in.readInt();
        u16AllLevelBy1000 = (short) in.readInt();
        u16RLevelBy1000 = (short) in.readInt();
        u16GLevelBy1000 = (short) in.readInt();
        u16BLevelBy1000 = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Widening a short to int keeps its sign, so the -1 default travels as -1 and reads back
        // as -1.
        dest.writeInt(u16SysSettingLevel);
        dest.writeInt(u16AllLevelBy1000);
        dest.writeInt(u16RLevelBy1000);
        dest.writeInt(u16GLevelBy1000);
        dest.writeInt(u16BLevelBy1000);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLumensLevel> CREATOR = new Creator<UserLumensLevel>() {
        @Override
        public UserLumensLevel createFromParcel(Parcel in) {
            return new UserLumensLevel(in);
        }

        @Override
        public UserLumensLevel[] newArray(int size) {
            return new UserLumensLevel[size];
        }
    };
}
