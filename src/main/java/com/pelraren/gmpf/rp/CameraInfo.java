/*
 * Parcelable camera description with a name, size, width, height, format and type. The Parcel
 * layout is name, size, width, height, format, type. writeToParcel and the Parcel constructor used
 * by CREATOR must keep that order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraInfo implements Parcelable {
  public String name = "";
  public int size = 0;
  public int width = 0;
  public int height = 0;
  public int format = 0;
  public int type = 0;

  public CameraInfo() {
  }

  public CameraInfo(String strName, int iSize, int iWidth, int iHeight, int iFormat, int iType) {
    name = strName;
    size = iSize;
    width = iWidth;
    height = iHeight;
    format = iFormat;
    type = iType;
  }

  protected CameraInfo(Parcel in) {
    name = in.readString();
    size = in.readInt();
    width = in.readInt();
    height = in.readInt();
    format = in.readInt();
    // type is read last, matching its position at the end of writeToParcel.
    type = in.readInt();
  }

  public static final Creator<CameraInfo> CREATOR = new Creator<CameraInfo>() {
    @Override
    public CameraInfo createFromParcel(Parcel in) {
      return new CameraInfo(in);
    }

    @Override
    public CameraInfo[] newArray(int size) {
      return new CameraInfo[size];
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
    // Because type is written last, adding fields after it leaves the positions of the earlier
    // values unchanged.
    dest.writeInt(type);
  }
}
