/*
 * Parcelable alarm record holding an id, a long time, a short repetition value, a sleep time and
 * an enable flag. Parcel stores values by position with no names, so writeToParcel and the Parcel
 * constructor must handle the five fields in the same order. CREATOR rebuilds instances from that
 * stream.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class Alarm  implements Parcelable {
  public byte id = 0;
  public long time = 0;
  public short repetition = 0;
  public byte sleepTime = 0;
  public boolean enable = false;

  public Alarm() {
  }

  /**
   * 通过构造函数初始化变量
   *
   * @param pid           pid
   * @param time          闹钟时间
   * @param repetition    [0] Monday [1] Tuesday [2] Wednesday [3] Thursda [4] Friday [5] Saturday [6] Sunday
   * @param sleepTime     睡眠时间
   * @param enable        闹钟开启开关
   */
  public Alarm(byte pid,long time,short repetition,byte sleepTime, boolean enable){
    this.id =  pid;
    this.time = time;
    this.repetition = repetition;
    this.sleepTime = sleepTime;
    this.enable = enable;
  }

  protected Alarm(Parcel in) {
    id = in.readByte();
    time = in.readLong();
    // repetition is sent as an int. The short is sign-extended on write and narrowed back here, so
    // every short value comes back unchanged; for example, -2 is written as int -2 and read as
    // short -2.
    repetition = (short) in.readInt();
    sleepTime = in.readByte();
    enable = in.readBoolean();
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(id);
    dest.writeLong(time);
    // Must stay an int write to match the readInt in the Parcel constructor.
    dest.writeInt(repetition);
    dest.writeByte(sleepTime);
    dest.writeBoolean(enable);

  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
    @Override
    public Alarm createFromParcel(Parcel in) {
      return new Alarm(in);
    }

    @Override
    public Alarm[] newArray(int size) {
      return new Alarm[size];
    }
  };
}
