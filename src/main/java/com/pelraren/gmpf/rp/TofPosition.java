/*
 * Moves a pair of ints, x then y, through an Android Parcel; there is no no-arg constructor, so
 * both values are always supplied.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class TofPosition implements Parcelable {

	public TofPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Reads x before y to match writeToParcel; swapping either side would transpose the pair.
	 */
	protected TofPosition(Parcel in) {
		x = in.readInt();
		y = in.readInt();
	}

	public static final Creator<TofPosition> CREATOR = new Creator<>() {
		@Override
		public TofPosition createFromParcel(Parcel in) {
			return new TofPosition(in);
		}

		@Override
		public TofPosition[] newArray(int size) {
			return new TofPosition[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(x);
		dest.writeInt(y);
	}

	public int x;
	public int y;
}
