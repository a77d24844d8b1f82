/*
 * Parcelable set of three ints, timing2dIdx, timing3dIdx and timingMaxVfreqIdx, which
 * writeToParcel writes and the Parcel constructor used by CREATOR reads in that order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class DlpSupportTiming implements Parcelable {
    public int timing2dIdx = 0;
    public int timing3dIdx = 0;
    public int timingMaxVfreqIdx = 0;

    public DlpSupportTiming() {
    }

    protected DlpSupportTiming(Parcel in) {
        timing2dIdx = in.readInt();
        timing3dIdx = in.readInt();
        timingMaxVfreqIdx = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, because Parcel values carry no names.
        dest.writeInt(timing2dIdx);
        dest.writeInt(timing3dIdx);
        dest.writeInt(timingMaxVfreqIdx);


    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DlpSupportTiming> CREATOR = new Creator<DlpSupportTiming>() {
        @Override
        public DlpSupportTiming createFromParcel(Parcel in) {
            return new DlpSupportTiming(in);
        }

        @Override
        public DlpSupportTiming[] newArray(int size) {
            return new DlpSupportTiming[size];
        }
    };
}
