/*
 * Moves three short values (s16CurLuminance, s16MinLuminance, s16MaxLuminance) and two floats
 * through an Android Parcel. The shorts travel as ints and are narrowed back on read, and the
 * floats follow in the same order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

//luminance value
public class LuminanceInfo implements Parcelable {

	public LuminanceInfo() {}

	protected LuminanceInfo(Parcel in) {
		s16CurLuminance = (short)in.readInt();
		s16MinLuminance = (short)in.readInt();
		s16MaxLuminance = (short)in.readInt();
		projectedArea = in.readFloat();
		luminanceUniform = in.readFloat();
	}

	public static final Creator<LuminanceInfo> CREATOR = new Creator<>() {
		@Override
		public LuminanceInfo createFromParcel(Parcel in) {
			return new LuminanceInfo(in);
		}

		@Override
		public LuminanceInfo[] newArray(int size) {
			return new LuminanceInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(s16CurLuminance);
		dest.writeInt(s16MinLuminance);
		dest.writeInt(s16MaxLuminance);
		dest.writeFloat(projectedArea);
		dest.writeFloat(luminanceUniform);
	}

	/**
	 * Every field starts at -1 and the no-arg constructor leaves them there, so an object that was
	 * never filled writes five -1 values.
	 */
	public short s16CurLuminance = -1;
	public short s16MinLuminance = -1;
	public short s16MaxLuminance = -1;
	public float projectedArea = -1;
	public float luminanceUniform = -1;
}
