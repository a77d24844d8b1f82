package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

//Network connection information
public class NetworkInfo implements Parcelable
{
	public NetworkInfo() {
		
	}

	/**
	 * The mix of bytes and strings must be read in the same order writeToParcel uses, or later
	 * fields shift.
	 */
	protected NetworkInfo(Parcel in) {
		networkStatus = in.readByte();
		// rssi is held as a signed byte, so negative dBm values from -128 to 127 fit.
		rssi = in.readByte();
		ssid = in.readString();
		channel = in.readByte();
		security = in.readString();
		ip = in.readString();
		mac = in.readString();
	}
	
	public static final Creator<NetworkInfo> CREATOR = new Creator<NetworkInfo>() {
		@Override
		public NetworkInfo createFromParcel(Parcel in) {
			return new NetworkInfo(in);
		}

		@Override
		public NetworkInfo[] newArray(int size) {
			return new NetworkInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(networkStatus);
		dest.writeByte(rssi);
		dest.writeString(ssid);
		dest.writeByte(channel);
		dest.writeString(security);
		dest.writeString(ip);
		dest.writeString(mac);
	}

	//Network status0:Not on 1:On
	public byte networkStatus = 0;
	//network signal strength（dbm）
	public byte rssi = 0;
	//SSID
	public String ssid = "";
	//Channel
	public byte channel = 0;
	//Whether it is encrypted or not, open means without password
	public String security = "";
	//IP address
	public String ip = "";
	//MAC address
	public String mac = "";
}
