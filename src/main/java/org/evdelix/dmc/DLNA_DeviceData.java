/*
 * Describes a device by its name, URN, serial number, icon URLs, local IP, server-or-renderer type
 * and volume range, and carries it through a Parcel or Java serialization. The constructor derives
 * the icon count and type and fixes the volume range at 0 to 100 in steps of 1. The Parcel
 * constructor restores every field in the order writeToParcel emits them.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_DeviceData implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	public String devicename;
	public String URN;
	public String serialNumber;
	public int    iconurlSize;
	public String iconurl[];
	public String localip;

	public DLNA_EnumDefine.DEVICE_TYPE type;	// server or render device flag.
	public int maxVolume;
	public int minVolume;
	public int stepVolume;

	public DLNA_DeviceData(String devicename, String URN, String serialNumber, String iconurl[], String localip, int type) {
		this.devicename = devicename;
		this.URN = URN;
		this.serialNumber = serialNumber;

		// A null icon array counts as size 0 and three URLs give 3. This count is written to the
		// parcel ahead of the array.
		this.iconurlSize = iconurl == null ? 0 : iconurl.length;
		this.iconurl = iconurl;
		this.localip = localip;

		// 0 : Server, else : Render.
		if( type == 0 ) {
			this.type = DLNA_EnumDefine.DEVICE_TYPE.ENUM_MEDIA_SERVER;
		} else {
			this.type = DLNA_EnumDefine.DEVICE_TYPE.ENUM_MEDIA_RENDER;
		}

		this.maxVolume = 100;
		this.minVolume = 0;
		this.stepVolume = 1;
	}

	public DLNA_DeviceData(Parcel in) {
		readFromParcel(in);
	}

	/* This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		dest.writeString(devicename);
		dest.writeString(URN);
		dest.writeString(serialNumber);

		// The count goes first so the reader knows whether an array follows. With 0 nothing more
		// is written, and a parcel-built object keeps iconurl null.
		dest.writeInt(iconurlSize);
		if(iconurlSize > 0) {
			dest.writeStringArray(iconurl);
		}

		// The enum is written with writeSerializable, so readFromParcel casts the result of
		// readSerializable back to DEVICE_TYPE at the same position.
		dest.writeSerializable(type);
		dest.writeString(localip);
		dest.writeInt(maxVolume);
		dest.writeInt(minVolume);
		dest.writeInt(stepVolume);
	}

	public void readFromParcel(Parcel src) {
		devicename = src.readString();
		URN = src.readString();
		serialNumber = src.readString();

		iconurlSize = src.readInt();
		if(iconurlSize > 0) {
			iconurl = new String[iconurlSize];
			src.readStringArray(iconurl);
		}

		type = (DLNA_EnumDefine.DEVICE_TYPE)src.readSerializable();
		localip = src.readString();

		maxVolume = src.readInt();
		minVolume = src.readInt();
		stepVolume = src.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DLNA_DeviceData> CREATOR = new Parcelable.Creator<DLNA_DeviceData>() {
		public DLNA_DeviceData createFromParcel(Parcel in) {
			return new DLNA_DeviceData(in);
		}

		@Override
		public DLNA_DeviceData[] newArray(int size) {
			return new DLNA_DeviceData[size];
		}
	};
}
