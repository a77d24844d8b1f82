/*
 * Holds kstMode, hsRes, vsRes and a 9 by 9 grid of KeyStonePointOffset cells, each with xMin,
 * xMax, yMin and yMax. It flattens them to an Android Parcel as one byte, two ints and then 324
 * ints row by row. The Parcel constructor reads the same sequence back and narrows each int to
 * short.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyStoneFullCoordinatesOffset implements Parcelable {

	/**
	 * Allocates the 9 by 9 grid only; its cells stay null until assigned.
	 */
	public KeyStoneFullCoordinatesOffset() {
		pointOffset = new KeyStonePointOffset[9][9];
	}

	protected KeyStoneFullCoordinatesOffset(Parcel in) {
		pointOffset = new KeyStonePointOffset[9][9];
		kstMode = in.readByte();
		hsRes = (short)in.readInt();
		vsRes = (short)in.readInt();
		for (int i = 0; i < pointOffset.length; i++) {
			for (int j = 0; j < pointOffset[0].length; j++) {
				// The four ints arrive in the order xMin, xMax, yMin, yMax and are passed by
				// position, so the constructor's parameter order must match that sequence.
				pointOffset[i][j] = new KeyStonePointOffset((short)in.readInt(), (short)in.readInt(),
						(short)in.readInt(), (short)in.readInt());
			}
		}
	}

	public static final Creator<KeyStoneFullCoordinatesOffset> CREATOR = new Creator<>() {

		@Override
		public KeyStoneFullCoordinatesOffset createFromParcel(Parcel in) {
			return new KeyStoneFullCoordinatesOffset(in);
		}

		@Override
		public KeyStoneFullCoordinatesOffset[] newArray(int size) {
			return new KeyStoneFullCoordinatesOffset[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(kstMode);
		dest.writeInt(hsRes);
		dest.writeInt(vsRes);
		for (int i = 0; i < pointOffset.length; i++) {
			for (int j = 0; j < pointOffset[0].length; j++) {
				dest.writeInt(pointOffset[i][j].xMin);
				dest.writeInt(pointOffset[i][j].xMax);
				dest.writeInt(pointOffset[i][j].yMin);
				dest.writeInt(pointOffset[i][j].yMax);
			}
		}
	}

	public byte kstMode;
	public short hsRes;
	public short vsRes;
	public KeyStonePointOffset[][] pointOffset;
}
