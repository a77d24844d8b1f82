/*
 * Carries four int zoom step bounds through a Parcel, optical pair before digital pair, each zero
 * until set. The read order must stay identical to the write order. With four ints of the same
 * type, a mismatch would scramble the values rather than throw.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoomStepRange implements Parcelable{
    public int zoomInOpticalMinNum = 0;         //光变拉至最长时光学焦段步长
    public int zoomOutOpticalMaxNum = 0;        //光变拉近最短时光学焦段步长
    public int zoomInDigtalMinNum = 0;          //数字变倍拉至最长时数字焦段步长
    public int zoomOutDigtalMaxNum = 0;         //数字变倍拉近最短时数字焦段步长
    public ZoomStepRange(){
    }

    /**
     * Reads in declaration order: optical in, optical out, digital in, digital out. This is
     * exactly the order writeToParcel uses.
     */
    protected ZoomStepRange(Parcel in) {
        zoomInOpticalMinNum = in.readInt();
        zoomOutOpticalMaxNum = in.readInt();
        zoomInDigtalMinNum = in.readInt();
        zoomOutDigtalMaxNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoomInOpticalMinNum);
        dest.writeInt(zoomOutOpticalMaxNum);
        dest.writeInt(zoomInDigtalMinNum);
        dest.writeInt(zoomOutDigtalMaxNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZoomStepRange> CREATOR = new Creator<ZoomStepRange>() {
        @Override
        public ZoomStepRange createFromParcel(Parcel in) {
            return new ZoomStepRange(in);
        }

        @Override
        public ZoomStepRange[] newArray(int size) {
            return new ZoomStepRange[size];
        }
    };
}
