/*
 * Moves one switch panel's connect, mac, battery and sv values through an Android Parcel as byte,
 * string, byte, string, and the Parcel constructor must read them back in that same order.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

//Switch panel information
public class IotSwitchPanelInfo implements Parcelable
{
	public IotSwitchPanelInfo() {}
	/**
	 * Stores the given strings as passed, so a null replaces the "" default, and Parcel writes and
	 * reads a null string back as null.
	 */
	public IotSwitchPanelInfo(byte connect, String mac, byte battery, String sv) {
		this.connect = connect;
		this.mac = mac;
		this.battery = battery;
		this.sv = sv;
	}
	
	/**
	 * Each read must match the position of the matching write, because swapping two reads would
	 * misalign every later value.
	 */
	protected IotSwitchPanelInfo(Parcel in) {
		connect = in.readByte();
		mac = in.readString();
		battery = in.readByte();
		sv = in.readString();
	}
	
	public static final Creator<IotSwitchPanelInfo> CREATOR = new Creator<IotSwitchPanelInfo>() {
		@Override
		public IotSwitchPanelInfo createFromParcel(Parcel in) {
			return new IotSwitchPanelInfo(in);
		}

		@Override
		public IotSwitchPanelInfo[] newArray(int size) {
			return new IotSwitchPanelInfo[size];
		}
	};
			
	//connection status
	public byte connect = 0;
	//mac address
	public String mac = "";
	//battery level
	public byte battery = 0;
	//Version number
	public String sv = "";

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(connect);
		dest.writeString(mac);
		dest.writeByte(battery);
		dest.writeString(sv);
	}
}
