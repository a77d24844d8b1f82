/*
 * Packs a UserLevel, an RGBLed and a short maximum level into a Parcel and rebuilds them in the
 * same order. The no-argument constructor creates both nested objects so neither starts null, and
 * it sets the short to -1.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLumensLvlInfo implements Parcelable{
    public UserLevel stUserLevel;
    public RGBLed stMaxRGBLvlBy1000;
    public short s16MaxAllLvlBy1000;
    public UserLumensLvlInfo(){
        stUserLevel = new UserLevel();
        stMaxRGBLvlBy1000 = new RGBLed();
        s16MaxAllLvlBy1000 = (short)-1;
    }
    /**
     * The two nested objects come first, each resolved with its own class's loader. The trailing
     * short is stored as an int and narrowed on read, so this order must mirror writeToParcel.
     */
    protected UserLumensLvlInfo(Parcel in) {
        stUserLevel = in.readParcelable(UserLevel.class.getClassLoader());
        stMaxRGBLvlBy1000 = in.readParcelable(RGBLed.class.getClassLoader());
        s16MaxAllLvlBy1000 = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stUserLevel, flags);
        dest.writeParcelable(stMaxRGBLvlBy1000, flags);
        dest.writeInt(s16MaxAllLvlBy1000);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLumensLvlInfo> CREATOR = new Creator<UserLumensLvlInfo>() {
        @Override
        public UserLumensLvlInfo createFromParcel(Parcel in) {
            return new UserLumensLvlInfo(in);
        }

        @Override
        public UserLumensLvlInfo[] newArray(int size) {
            return new UserLumensLvlInfo[size];
        }
    };
}
