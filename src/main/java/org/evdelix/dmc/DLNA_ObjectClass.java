/*
 * Pairs a type string with a friendly name and carries the pair across processes as two strings in
 * a Parcel, or through Java serialization.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_ObjectClass implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1063930716119499141L;
	public String type;
	public String friendly_name;
	
	public DLNA_ObjectClass(String type, String friendly_name)
	{
		super();
		this.type = type;
		this.friendly_name = friendly_name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// type is written before friendly_name, and readFromParcel reads them in that order; null
		// strings come back as null.
		out.writeString(type);
		out.writeString(friendly_name);
	}
	
	public static final Parcelable.Creator<DLNA_ObjectClass> CREATOR = new Parcelable.Creator<DLNA_ObjectClass>()
	{
		@Override
		public DLNA_ObjectClass createFromParcel(Parcel in) {
			return new DLNA_ObjectClass(in);
		}

		@Override
		public DLNA_ObjectClass[] newArray(int size) {
			return new DLNA_ObjectClass[size];
		}
	};

	public DLNA_ObjectClass(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		type = in.readString();
		friendly_name = in.readString();
	}
}
