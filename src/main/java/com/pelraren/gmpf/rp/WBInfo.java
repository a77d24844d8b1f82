/*
 * Groups three ColorPoint values and a LuminanceInfo so they can pass through a Parcel. They are
 * written and read as four nested parcelables in a fixed order. The no-argument constructor
 * creates each one, so none starts null.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class WBInfo implements Parcelable{
    public ColorPoint	reqCord;
    public ColorPoint	minCord;
    public ColorPoint	maxCord;
    public LuminanceInfo luminance;
    public WBInfo(){
        reqCord = new ColorPoint();
        minCord = new ColorPoint();
        maxCord = new ColorPoint();
        luminance = new LuminanceInfo();
    }
    /**
     * Reading is positional: the first three entries go to reqCord, minCord and maxCord in that
     * order. Because all three share one type, reordering the writes would silently swap the
     * points rather than fail.
     */
    protected WBInfo(Parcel in) {
        reqCord = in.readParcelable(ColorPoint.class.getClassLoader());
        minCord = in.readParcelable(ColorPoint.class.getClassLoader());
        maxCord = in.readParcelable(ColorPoint.class.getClassLoader());
        luminance = in.readParcelable(LuminanceInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(reqCord, flags);
        dest.writeParcelable(minCord, flags);
        dest.writeParcelable(maxCord, flags);
        dest.writeParcelable(luminance, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WBInfo> CREATOR = new Creator<WBInfo>() {
        @Override
        public WBInfo createFromParcel(Parcel in) {
            return new WBInfo(in);
        }

        @Override
        public WBInfo[] newArray(int size) {
            return new WBInfo[size];
        }
    };
}
