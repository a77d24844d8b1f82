/*
 * Parcelable set of three coefficients for each channel r, g and b, each held in a length-3 short
 * array. They are sent as nine ints in the order r[0..2], g[0..2], b[0..2]. Each short is widened
 * to int on write and narrowed back on read.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorGainCoefficient implements Parcelable {
  /**
   * Field initializers run for each construction, so every instance gets its own arrays and the
   * Parcel constructor can fill them in place.
   */
  public short[] r = {0, 0, 0};
  public short[] g = {0, 0, 0};
  public short[] b = {0, 0, 0}; // [3]:{c0,c1,c2,  }

  public ColorGainCoefficient() {
  }

  public ColorGainCoefficient(short[] rc, short[] gc, short[] bc) {
    // If any array is not length 3, the constructor returns early and all three channels keep
    // their zero defaults, including the valid ones. A null array throws NullPointerException
    // here.
    if (rc.length != 3 || gc.length != 3 || bc.length != 3) {
      return;
    }

    // The caller's arrays are stored by reference, so later changes to them show through this
    // object.
    r = rc;
    g =  gc;
    b =  bc;
  }

  protected ColorGainCoefficient(Parcel in) {
    // Reads fill the existing arrays in the same order that writeToParcel uses.
    r[0] = (short) in.readInt();
    r[1] = (short) in.readInt();
    r[2] = (short) in.readInt();
    g[0] = (short) in.readInt();
    g[1] = (short) in.readInt();
    g[2] = (short) in.readInt();
    b[0] = (short) in.readInt();
    b[1] = (short) in.readInt();
    b[2] = (short) in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(r[0]);
    dest.writeInt(r[1]);
    dest.writeInt(r[2]);
    dest.writeInt(g[0]);
    dest.writeInt(g[1]);
    dest.writeInt(g[2]);
    dest.writeInt(b[0]);
    dest.writeInt(b[1]);
    dest.writeInt(b[2]);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ColorGainCoefficient> CREATOR = new Creator<ColorGainCoefficient>() {
    @Override
    public ColorGainCoefficient createFromParcel(Parcel in) {
      return new ColorGainCoefficient(in);
    }

    @Override
    public ColorGainCoefficient[] newArray(int size) {
      return new ColorGainCoefficient[size];
    }
  };
}
