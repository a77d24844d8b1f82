/*
 * Parcelable 9 by 9 grid of ColorGainCoefficient cells plus a reserve int. The parcel holds
 * reserve, then the cells row by row, with each cell as nine ints: 1 + 81 × 9 = 730 ints. Both
 * constructors fill every cell, the default one with zeroed coefficients and the Parcel one with
 * values read from the parcel. writeToParcel depends on every cell being non-null.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorUniformity implements Parcelable {
  public int reserve;
  public ColorGainCoefficient[][] matrix = new ColorGainCoefficient[9][9];

  public ColorUniformity() {
    for (int i = 0; i < matrix.length; i++) {
      // Uses the first row's length as the column bound for every row. This holds because all rows
      // come from the same 9 by 9 allocation.
      for (int j = 0; j < matrix[0].length; j++) {
        matrix[i][j] = new ColorGainCoefficient();
      }
    }
  }

  protected ColorUniformity(Parcel in) {
    reserve = in.readInt();
    for (int i = 0; i < matrix.length; i++) {
      for (int j = 0; j < matrix[0].length; j++) {
        // Java evaluates arguments and array initializer elements left to right, so the nine
        // readInt calls take r0..r2, then g0..g2, then b0..b2, matching the write order. Each
        // array has three entries, so the constructor never falls back to its defaults.
        matrix[i][j] =
        new ColorGainCoefficient(
        new short[] {
        (short) in.readInt(), (short) in.readInt(), (short) in.readInt(),
        },
        new short[] {
        (short) in.readInt(), (short) in.readInt(), (short) in.readInt(),
        },
        new short[] {
        (short) in.readInt(), (short) in.readInt(), (short) in.readInt(),
        });
      }
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(reserve);
    for (int i = 0; i < matrix.length; i++) {
      for (int j = 0; j < matrix[0].length; j++) {
        // A cell set to null by direct assignment to matrix would throw NullPointerException here.
        dest.writeInt(matrix[i][j].r[0]);
        dest.writeInt(matrix[i][j].r[1]);
        dest.writeInt(matrix[i][j].r[2]);
        dest.writeInt(matrix[i][j].g[0]);
        dest.writeInt(matrix[i][j].g[1]);
        dest.writeInt(matrix[i][j].g[2]);
        dest.writeInt(matrix[i][j].b[0]);
        dest.writeInt(matrix[i][j].b[1]);
        dest.writeInt(matrix[i][j].b[2]);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ColorUniformity> CREATOR = new Creator<ColorUniformity>() {
    @Override
    public ColorUniformity createFromParcel(Parcel in) {
      return new ColorUniformity(in);
    }

    @Override
    public ColorUniformity[] newArray(int size) {
      return new ColorUniformity[size];
    }
  };
}
