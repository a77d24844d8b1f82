/*
 * Parcelable pair of destination and initiator bytes, written and read in that order.
 * CecFrameBlock and CecFrameDescription write these two bytes themselves instead of calling
 * writeToParcel here, so their layouts match this one only as long as the same order is kept.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class CecHeaderBlock implements Parcelable {
    public byte destination = 0;
    public byte initiator = 0;

    public CecHeaderBlock() {
    }

    /**
     * 通过构造函数初始化变量
     *
     * @param destination    destination
     * @param initiator       initiator
     */
    public CecHeaderBlock( byte destination,byte initiator){
        this.destination = destination;
        this.initiator = initiator;

    }

    protected CecHeaderBlock(Parcel in) {
        destination = in.readByte();
        initiator = in.readByte();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(destination);
        dest.writeByte(initiator);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CecHeaderBlock> CREATOR = new Creator<CecHeaderBlock>() {
        @Override
        public CecHeaderBlock createFromParcel(Parcel in) {
            return new CecHeaderBlock(in);
        }

        @Override
        public CecHeaderBlock[] newArray(int size) {
            return new CecHeaderBlock[size];
        }
    };
}
