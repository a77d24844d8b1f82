/*
 * Parcelable brightness setting holding an adjustment time, a flag for ignoring white balance, and
 * a UserLumensLevel. The layout is adjTime, the flag, then five level values each written as an
 * int. Those five are u16SysSettingLevel, u16AllLevelBy1000, u16RLevelBy1000, u16GLevelBy1000 and
 * u16BLevelBy1000. The Parcel constructor fills the level object made by the field initializer
 * rather than creating a new one.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerLumensLevel implements Parcelable {
  // Adjustment time
  public int adjTime = 0;
  // 是否忽略白平衡
  public boolean ignoreWhiteBalance = false;
  public UserLumensLevel level  = new UserLumensLevel();

  public CustomerLumensLevel() {
  }

  protected CustomerLumensLevel(Parcel in) {
    adjTime = in.readInt();
    ignoreWhiteBalance = in.readBoolean();
    // Each level value is narrowed to short after reading. A value written outside the short
    // range, such as 40000, comes back as 40000 − 65536 = -25536.
    level.u16SysSettingLevel = (short)in.readInt();
    level.u16AllLevelBy1000 = (short)in.readInt();
    level.u16RLevelBy1000 = (short)in.readInt();
    level.u16GLevelBy1000 = (short)in.readInt();
    level.u16BLevelBy1000 = (short)in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(adjTime);
    dest.writeBoolean(ignoreWhiteBalance);
    // level must be non-null here. The three-argument constructor stores whatever it is given, so
    // passing null leads to a NullPointerException on write.
    dest.writeInt(level.u16SysSettingLevel);
    dest.writeInt(level.u16AllLevelBy1000);
    dest.writeInt(level.u16RLevelBy1000);
    dest.writeInt(level.u16GLevelBy1000);
    dest.writeInt(level.u16BLevelBy1000);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<CustomerLumensLevel> CREATOR = new Creator<CustomerLumensLevel>() {
    @Override
    public CustomerLumensLevel createFromParcel(Parcel in) {
      return new CustomerLumensLevel(in);
    }

    @Override
    public CustomerLumensLevel[] newArray(int size) {
      return new CustomerLumensLevel[size];
    }
  };

  /**
   * 通过构造函数初始化变量
   *
   * @param adjTime
   *     Adjustment time
   * @param ignoreWhiteBalance
   *     是否忽略白平衡
   * @param level
   *     亮度等级信息
   */
  public CustomerLumensLevel(int adjTime, boolean ignoreWhiteBalance,
                                    UserLumensLevel level){
    this.adjTime = adjTime;
    this.ignoreWhiteBalance = ignoreWhiteBalance;
    // The level object is shared with the caller, not copied.
    this.level = level;
  }
}
