/*
 * Moves a name string and four ints, size, width, height and format, through an Android Parcel in
 * that order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class TofImageInfo implements Parcelable {

	/**
	 * There is no no-arg constructor, so every instance gets all five values here or from a
	 * Parcel. name has no default and keeps whatever is passed, null included, which Parcel writes
	 * and reads back as null.
	 */
	public TofImageInfo(String name, int size, int width, int height, int format) {
		this.name = name;
		this.size = size;
		this.width = width;
		this.height = height;
		this.format = format;
	}

	protected TofImageInfo(Parcel in) {
		name = in.readString();
		size = in.readInt();
		width = in.readInt();
		height = in.readInt();
		format = in.readInt();
	}

	public static final Creator<TofImageInfo> CREATOR = new Creator<>() {
		@Override
		public TofImageInfo createFromParcel(Parcel in) {
			return new TofImageInfo(in);
		}

		@Override
		public TofImageInfo[] newArray(int size) {
			return new TofImageInfo[size];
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

	public String name;
	public int size;
	public int width;
	public int height;
	public int format;
}
