/*
 * Parcelable with no fields; writeToParcel and the Parcel constructor are both empty, so no
 * instance data crosses the Parcel.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Spread-spectrum setting of the panel clock, filled by the factory service.
 */
public class PanelSsc implements Parcelable {
    public PanelSsc() {
    }

    /**
     * Must stay in step with writeToParcel if fields are added.
     */
    protected PanelSsc(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PanelSsc> CREATOR = new Creator<PanelSsc>() {
        @Override
        public PanelSsc createFromParcel(Parcel in) {
            return new PanelSsc(in);
        }

        @Override
        public PanelSsc[] newArray(int size) {
            return new PanelSsc[size];
        }
    };
}
