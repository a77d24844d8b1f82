/*
 * Moves seven output timing ints plus a nested DlpSupportTiming through an Android Parcel, ten
 * ints in all. The nested object is flattened into its three index fields rather than written as a
 * parcelable of its own. Both sides must list timing2dIdx, timing3dIdx and timingMaxVfreqIdx in
 * the same order after the seven top-level ints.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class OutputTimingInfo implements Parcelable
{	
	public OutputTimingInfo() { }
	
	protected OutputTimingInfo(Parcel in) {
		capabilityIdx = in.readInt();
		displayWidth = in.readInt();
		displayHeight = in.readInt();
		currentTimingIdx = in.readInt();
		currentHorizontalRes = in.readInt();
		currentVerticalRes = in.readInt();
		verticalFreq = in.readInt();
		// Works because field initializers run before this constructor body, so dlpSupportTiming
		// already holds a new DlpSupportTiming when these assignments happen.
		dlpSupportTiming.timing2dIdx = in.readInt();
		dlpSupportTiming.timing3dIdx = in.readInt();
		dlpSupportTiming.timingMaxVfreqIdx = in.readInt();
	}
	
	public static final Creator<OutputTimingInfo> CREATOR = new Creator<OutputTimingInfo>() {
		@Override
		public OutputTimingInfo createFromParcel(Parcel in) {
			return new OutputTimingInfo(in);
		}

		@Override
		public OutputTimingInfo[] newArray(int size) {
			return new OutputTimingInfo[size];
		}
	};
	
	//Current output timing info
	public int capabilityIdx = 0;
	public int displayWidth = 0;
	public int displayHeight = 0;
	public int currentTimingIdx = 0;
	public int currentHorizontalRes = 0;
	public int currentVerticalRes = 0;
	public int verticalFreq = 0;
	public DlpSupportTiming dlpSupportTiming = new DlpSupportTiming();

	/**
	 * Returns capabilityIdx as it is; no other field feeds the result.
	 */
	public int getUserTiming() {
		return capabilityIdx;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(capabilityIdx);
		dest.writeInt(displayWidth);
		dest.writeInt(displayHeight);
		dest.writeInt(currentTimingIdx);
		dest.writeInt(currentHorizontalRes);
		dest.writeInt(currentVerticalRes);
		dest.writeInt(verticalFreq);
		dest.writeInt(dlpSupportTiming.timing2dIdx);
		dest.writeInt(dlpSupportTiming.timing3dIdx);
		dest.writeInt(dlpSupportTiming.timingMaxVfreqIdx);
	}
}
