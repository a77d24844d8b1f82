/*
 * Moves two float offsets, psiOffset then phiOffset, through an Android Parcel; both default to 0.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCalKeyOffset implements Parcelable {

	public UserCalKeyOffset() {}

	/**
	 * Floats pass through readFloat and writeFloat unchanged, so no narrowing applies, but
	 * psiOffset must stay first on both sides.
	 */
	protected UserCalKeyOffset(Parcel in) {
		psiOffset = in.readFloat();
		phiOffset = in.readFloat();
	}

	public static final Creator<UserCalKeyOffset> CREATOR = new Creator<>() {

		@Override
		public UserCalKeyOffset createFromParcel(Parcel in) {
			return new UserCalKeyOffset(in);
		}

		@Override
		public UserCalKeyOffset[] newArray(int size) {
			return new UserCalKeyOffset[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(psiOffset);
		dest.writeFloat(phiOffset);
	}

	public float psiOffset = 0;
	public float phiOffset = 0;
}
