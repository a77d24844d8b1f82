/*
 * Carries two int step limits, zoom in then zoom out, across a Parcel, and both are zero until
 * set. That two-int order, shared by writeToParcel and the Parcel constructor, is the whole wire
 * format.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoomMaxStep implements Parcelable{
    public int zoomInMaxStep = 0;
    public int zoomOutMaxStep = 0;
    public ZoomMaxStep(){
    }

    /**
     * Both ints are read positionally, so a Parcel written in the other order would swap the two
     * limits without any error.
     */
    protected ZoomMaxStep(Parcel in) {
        zoomInMaxStep = in.readInt();
        zoomOutMaxStep = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoomInMaxStep);
        dest.writeInt(zoomOutMaxStep);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZoomMaxStep> CREATOR = new Creator<ZoomMaxStep>() {
        @Override
        public ZoomMaxStep createFromParcel(Parcel in) {
            return new ZoomMaxStep(in);
        }

        @Override
        public ZoomMaxStep[] newArray(int size) {
            return new ZoomMaxStep[size];
        }
    };
}
