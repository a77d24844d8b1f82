/*
 * Moves an optical and a digital zoom step through a Parcel as two ints, both zero by default.
 * Writing and reading use the same order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoomStep implements Parcelable{
    public int zoomOpticalstep = 0;
    public int zoomDigtalstep = 0;
    public ZoomStep(){
    }

    /**
     * The optical step is read first and the digital step second, matching writeToParcel. Both are
     * plain ints, so nothing is narrowed.
     */
    protected ZoomStep(Parcel in) {
        zoomOpticalstep = in.readInt();
        zoomDigtalstep = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoomOpticalstep);
        dest.writeInt(zoomDigtalstep);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZoomStep> CREATOR = new Creator<ZoomStep>() {
        @Override
        public ZoomStep createFromParcel(Parcel in) {
            return new ZoomStep(in);
        }

        @Override
        public ZoomStep[] newArray(int size) {
            return new ZoomStep[size];
        }
    };
}
