/*
 * Parcelable record of an enable flag and two long timestamps, enterTimestamp and exitTimestamp,
 * sent in that order. The Parcel constructor used by CREATOR reads them back in the same order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class DndisturbInfo implements Parcelable {
  public boolean enable = false;
  public long enterTimestamp = 0;
  public long exitTimestamp = 0;

  public DndisturbInfo() {
  }

  protected DndisturbInfo(Parcel in) {
    // readBoolean here pairs with the writeBoolean that writeToParcel writes first.
    enable = in.readBoolean();
    enterTimestamp = in.readLong();
    exitTimestamp = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBoolean(enable);
    dest.writeLong(enterTimestamp);
    dest.writeLong(exitTimestamp);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<DndisturbInfo> CREATOR = new Creator<DndisturbInfo>() {
    @Override
    public DndisturbInfo createFromParcel(Parcel in) {
      return new DndisturbInfo(in);
    }

    @Override
    public DndisturbInfo[] newArray(int size) {
      return new DndisturbInfo[size];
    }
  };

  /**
   * 通过构造函数初始化变量
   */
  public DndisturbInfo(boolean enable, long enterTimestamp, long exitTimestamp) {
    // Stores the values as given, with no check that exitTimestamp comes after enterTimestamp.
    this.enable = enable;
    this.enterTimestamp = enterTimestamp;
    this.exitTimestamp = exitTimestamp;
  }
}
