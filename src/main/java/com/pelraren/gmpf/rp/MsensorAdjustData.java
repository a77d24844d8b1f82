/*
 * Moves three int values, sensorGxData, sensorGyData and sensorGzData, through an Android Parcel
 * in that fixed order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class MsensorAdjustData implements Parcelable {

	public MsensorAdjustData(){}

	/**
	 * Reads in the same Gx, Gy, Gz order writeToParcel uses; all three are plain ints, so no
	 * narrowing happens and fresh objects hold zeros.
	 */
	protected MsensorAdjustData(Parcel in) {
		sensorGxData = in.readInt();
		sensorGyData = in.readInt();
		sensorGzData = in.readInt();
	}

	public static final Creator<MsensorAdjustData> CREATOR = new Creator<>() {
		@Override
		public MsensorAdjustData createFromParcel(Parcel in) {
			return new MsensorAdjustData(in);
		}

		@Override
		public MsensorAdjustData[] newArray(int size) {
			return new MsensorAdjustData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(sensorGxData);
		dest.writeInt(sensorGyData);
		dest.writeInt(sensorGzData);
	}

	public int sensorGxData = 0;
    public int sensorGyData = 0;
    public int sensorGzData = 0;
}
