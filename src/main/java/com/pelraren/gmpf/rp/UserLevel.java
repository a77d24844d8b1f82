/*
 * Moves two short levels and a nested RGBLed through an Android Parcel: the shorts go as ints,
 * then the RGBLed goes through writeParcelable. writeParcelable records its type so readParcelable
 * can rebuild it through RGBLed's CREATOR, using RGBLed's class loader.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLevel implements Parcelable {

	public UserLevel() {}

	protected UserLevel(Parcel in) {
		s16SysSettingLevel = (short) in.readInt();
		s16AllLevelBy1000 = (short) in.readInt();
		stRGBLvlBy1000 = in.readParcelable(RGBLed.class.getClassLoader());
	}

	public static final Creator<UserLevel> CREATOR = new Creator<>() {

		@Override
		public UserLevel createFromParcel(Parcel in) {
			return new UserLevel(in);
		}

		@Override
		public UserLevel[] newArray(int size) {
			return new UserLevel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(s16SysSettingLevel);
		dest.writeInt(s16AllLevelBy1000);
		dest.writeParcelable(stRGBLvlBy1000, flags);
	}

	//The luminance value set by the system menu
	public short s16SysSettingLevel = -1;
	public short s16AllLevelBy1000 = -1;
	/**
	 * Defaults to an RGBLed with all eight fields at -1; if set to null, writeParcelable writes a
	 * null marker and readParcelable returns null.
	 */
	public RGBLed stRGBLvlBy1000 = new RGBLed();
}
