/*
 * Bundles a nested UserLevel, three flags and two ints so they can be sent through a Parcel.
 * Reading is purely positional, so writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLumensLvlCfg implements Parcelable{
    public UserLevel stUserLevel;
    public boolean ignoreWhiteBalance;
    public boolean ignoreLowPowerCfg;
    public boolean save;
    public int adjTime;//-1 default
    public int reserved;//-1 default
    /**
     * The three flags stay false by Java default, while adjTime and reserved start at -1.
     */
    public UserLumensLvlCfg(){
        stUserLevel = new UserLevel();
        adjTime = -1;
        reserved = -1;
    }

    protected UserLumensLvlCfg(Parcel in) {
        // writeParcelable records the class name, and readParcelable needs a class loader that can
        // resolve it and find its CREATOR.
        stUserLevel = in.readParcelable(UserLevel.class.getClassLoader());
        ignoreWhiteBalance = in.readByte() != 0;
        ignoreLowPowerCfg = in.readByte() != 0;
        save = in.readByte() != 0;
        adjTime = in.readInt();
        reserved = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stUserLevel, flags);
        // Each boolean takes one byte, 1 for true and 0 for false, and the reader counts any
        // nonzero byte as true.
        dest.writeByte((byte) (ignoreWhiteBalance ? 1 : 0));
        dest.writeByte((byte) (ignoreLowPowerCfg ? 1 : 0));
        dest.writeByte((byte) (save ? 1 : 0));
        dest.writeInt(adjTime);
        dest.writeInt(reserved);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLumensLvlCfg> CREATOR = new Creator<UserLumensLvlCfg>() {
        @Override
        public UserLumensLvlCfg createFromParcel(Parcel in) {
            return new UserLumensLvlCfg(in);
        }

        @Override
        public UserLumensLvlCfg[] newArray(int size) {
            return new UserLumensLvlCfg[size];
        }
    };
}
