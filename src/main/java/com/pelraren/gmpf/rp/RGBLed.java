/*
 * Moves two sets of four shorts, u16R, u16G, u16B, u16C and their _2nd counterparts, through an
 * Android Parcel as eight ints in that order. Each is narrowed back to short on read. Unset fields
 * keep -1, and writeToParcel sends that like any other value.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

//R, G, B and C values
public class RGBLed implements Parcelable
{
	/**
	 * Reads the eight ints in write order. A short passed to writeInt is sign-extended and the
	 * cast restores it; for example, -1 goes out as int -1 and comes back as short -1.
	 */
	protected RGBLed(Parcel in) {
		u16R = (short)in.readInt();
		u16G = (short)in.readInt();
		u16B = (short)in.readInt();
		u16C = (short)in.readInt();
		u16R_2nd = (short)in.readInt();
		u16G_2nd = (short)in.readInt();
		u16B_2nd = (short)in.readInt();
		u16C_2nd = (short)in.readInt();
	}
	
	public static final Creator<RGBLed> CREATOR = new Creator<RGBLed>() {
		@Override
		public RGBLed createFromParcel(Parcel in) {
			return new RGBLed(in);
		}

		@Override
		public RGBLed[] newArray(int size) {
			return new RGBLed[size];
		}
	};

	public RGBLed() {
		
	}
	
	public RGBLed(short u16R, short u16G, short u16B, short u16C
			, short u16R_2nd, short u16G_2nd, short u16B_2nd, short u16C_2nd) {
		this.u16R = u16R;
		this.u16G = u16G;
		this.u16B = u16B;
		this.u16C = u16C;
		this.u16R_2nd = u16R_2nd;
		this.u16G_2nd = u16G_2nd;
		this.u16B_2nd = u16B_2nd;
		this.u16C_2nd = u16C_2nd;
	}
	
	/**
	 * Sets only the first set, so the _2nd fields keep -1; RGBLed(10, 20, 30, 40) therefore writes
	 * 10, 20, 30, 40, -1, -1, -1, -1.
	 */
	public RGBLed(short u16R, short u16G, short u16B, short u16C) {
		this.u16R = u16R;
		this.u16G = u16G;
		this.u16B = u16B;
		this.u16C = u16C;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(u16R);
		dest.writeInt(u16G);
		dest.writeInt(u16B);
		dest.writeInt(u16C);
		dest.writeInt(u16R_2nd);
		dest.writeInt(u16G_2nd);
		dest.writeInt(u16B_2nd);
		dest.writeInt(u16C_2nd);
	}
	
	public short u16R = -1;
	public short u16G = -1;
	public short u16B = -1;
	public short u16C = -1;

	//2 sets of RGBC output
	public short u16R_2nd = -1;
	public short u16G_2nd = -1;
	public short u16B_2nd = -1;
	public short u16C_2nd = -1;

	/**
	 * Lists all eight fields by name instead of Object's default text, so a log line shows both
	 * sets.
	 */
	@Override
	public String toString() {
		return "RGBLed{" +
				"u16R=" + u16R +
				", u16G=" + u16G +
				", u16B=" + u16B +
				", u16C=" + u16C +
				", u16R_2nd=" + u16R_2nd +
				", u16G_2nd=" + u16G_2nd +
				", u16B_2nd=" + u16B_2nd +
				", u16C_2nd=" + u16C_2nd +
				'}';
	}
}
