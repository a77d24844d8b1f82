/*
 * Moves the same switch panel values as IotSwitchPanelInfo, plus a number byte, through an Android
 * Parcel in the order connect, mac, battery, sv, number.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

//Switch panel information
public class IotSwitchPanelInfoExt implements Parcelable
{
	public IotSwitchPanelInfoExt() {}

	/**
	 * Only this constructor sets number; the no-arg one leaves number, battery and connect at 0
	 * and both strings empty.
	 */
	public IotSwitchPanelInfoExt(byte connect, String mac, byte battery, String sv, byte number) {
		this.connect = connect;
		this.mac = mac;
		this.battery = battery;
		this.sv = sv;
		this.number = number;
	}
	/**
	 * number is read last because writeToParcel appends it after sv, so the leading byte, string,
	 * byte, string layout is the same one IotSwitchPanelInfo uses.
	 */
	protected IotSwitchPanelInfoExt(Parcel in) {
		connect = in.readByte();
		mac = in.readString();
		battery = in.readByte();
		sv = in.readString();
		number = in.readByte();
	}
	
	public static final Creator<IotSwitchPanelInfoExt> CREATOR = new Creator<IotSwitchPanelInfoExt>() {
		@Override
		public IotSwitchPanelInfoExt createFromParcel(Parcel in) {
			return new IotSwitchPanelInfoExt(in);
		}

		@Override
		public IotSwitchPanelInfoExt[] newArray(int size) {
			return new IotSwitchPanelInfoExt[size];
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
	//panel number
	public byte number = 0;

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
		dest.writeByte(number);
	}
}
