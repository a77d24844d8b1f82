/*
 * Parcelable progress report with a state int, a one-byte percent and a reserved int, written and
 * read in that order. percent is a signed byte, so 0 to 100 fits but values above 127 do not.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class DispImageUpgradeState implements Parcelable {
    public int eState = 0;
    public byte percent = 0;
    public int reserved = 0;

    public DispImageUpgradeState() {
    }

    protected DispImageUpgradeState(Parcel in) {
        eState = in.readInt();
        // percent sits between two ints, so positions stay aligned only because writeToParcel
        // writes it at the same place.
        percent = in.readByte();
        reserved = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eState);
        dest.writeByte(percent);
        dest.writeInt(reserved);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DispImageUpgradeState> CREATOR = new Creator<DispImageUpgradeState>() {
        @Override
        public DispImageUpgradeState createFromParcel(Parcel in) {
            return new DispImageUpgradeState(in);
        }

        @Override
        public DispImageUpgradeState[] newArray(int size) {
            return new DispImageUpgradeState[size];
        }
    };

    /**
     * 通过构造函数初始化变量
     */

    public DispImageUpgradeState(int eState, byte percent , int reserved){
      this.eState = eState;
      this.percent = percent;
      this.reserved = reserved;
    }
}
