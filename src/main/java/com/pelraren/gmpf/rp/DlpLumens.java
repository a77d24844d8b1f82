/*
 * Four byte channel values, r, g, b and c, passed through a Parcel in that fixed order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Red, green, blue and cyan gains of the DLP light engine.
 */
public class DlpLumens implements Parcelable {
    /**
     * Signed bytes hold -128 to 127; larger values must be cast and then wrap, e.g. (byte) 255 is
     * -1.
     */
    public byte r = 0;
    public byte g = 0;
    public byte b = 0;
    public byte c = 0;

    public DlpLumens() {
    }

    public DlpLumens(byte r, byte g, byte b, byte c) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.c = c;
    }

    /**
     * Reads r, g, b, c in the order writeToParcel writes them; both sides must change together.
     */
    protected DlpLumens(Parcel in) {
        r = in.readByte();
        g = in.readByte();
        b = in.readByte();
        c = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(r);
        dest.writeByte(g);
        dest.writeByte(b);
        dest.writeByte(c);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DlpLumens> CREATOR = new Creator<DlpLumens>() {
        @Override
        public DlpLumens createFromParcel(Parcel in) {
            return new DlpLumens(in);
        }

        @Override
        public DlpLumens[] newArray(int size) {
            return new DlpLumens[size];
        }
    };
}
