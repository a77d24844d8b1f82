/*
 * Holds a name and a role string as one entry of DLNA_PeopleInfo's persons list, and flattens them
 * into a Parcel with the name first and the role second; readFromParcel reads them back in that
 * order.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_PersonRole implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1063930716119499141L;
	
	public String name;
	public String role;
	
	public DLNA_PersonRole(String name, String role)
	{
		super();
		this.name = name;
		this.role = role;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(role);
	}
	
	/**
	 * readList in DLNA_PeopleInfo finds this field by reflection, through the class loader it is
	 * given, and uses it to rebuild each entry.
	 */
	public static final Parcelable.Creator<DLNA_PersonRole> CREATOR = new Parcelable.Creator<DLNA_PersonRole>()
	{
		@Override
		public DLNA_PersonRole createFromParcel(Parcel in) {
			return new DLNA_PersonRole(in);
		}

		@Override
		public DLNA_PersonRole[] newArray(int size) {
			return new DLNA_PersonRole[size];
		}
	};

	public DLNA_PersonRole(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		name = in.readString();
		role = in.readString();
	}
	
}
