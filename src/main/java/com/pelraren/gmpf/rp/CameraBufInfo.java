/*
 * Parcelable description of a named buffer with size, width, height and format ints. writeToParcel
 * writes them in the order name, size, width, height, format, and the Parcel constructor used by
 * CREATOR reads them back in that same order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraBufInfo implements Parcelable {
  public String name = "";
  public int size = 0;
  public int width = 0;
  public int height = 0;
  public int format = 0;

  public CameraBufInfo() {
  }

  public CameraBufInfo(String strName, int iSize, int iWidth, int iHeight, int iFormat) {
    name = strName;
    size = iSize;
    width = iWidth;
    height = iHeight;
    format = iFormat;
  }

  protected CameraBufInfo(Parcel in) {
    // readString returns null if null was written, so name can be null after unparcelling even
    // though its field default is not null.
    name = in.readString();
    size = in.readInt();
    width = in.readInt();
    height = in.readInt();
    format = in.readInt();
  }

  public static final Creator<CameraBufInfo> CREATOR = new Creator<CameraBufInfo>() {
    @Override
    public CameraBufInfo createFromParcel(Parcel in) {
      return new CameraBufInfo(in);
    }

    @Override
    public CameraBufInfo[] newArray(int size) {
      return new CameraBufInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeInt(size);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(format);
  }
}
