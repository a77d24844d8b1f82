/*
 * Carries one content entry (name, object id, container, path and a list of source URIs) through
 * an Android Parcel or Java serialization. writeToParcel and readFromParcel must handle the fields
 * in the same order, four strings then the string list, because a Parcel is read back by position.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DLNA_ContentObj implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;
	
	public String name;
	public String objid;
	public String container;
	public String path;
	public List<String> srcuri;
	
	public DLNA_ContentObj(String name, String objid, String container, String path, List<String> srcuri) {
		this.name = name;
		this.objid = objid;
		this.container = container;
		this.path = path;
		this.srcuri = srcuri;
	}
	
	public DLNA_ContentObj(Parcel in) {
		readFromParcel(in);
	}
	
	/** This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		// The write order here is the read order in readFromParcel, so a new field must be added
		// at the same position in both.
		dest.writeString(name);
		dest.writeString(objid);
		dest.writeString(container);
		dest.writeString(path);
		dest.writeStringList(srcuri);
	}

    public void readFromParcel(Parcel src) {
    	name = src.readString();
    	objid = src.readString();
    	container = src.readString();
    	path = src.readString();
    	// srcuri is created from the parcel, since it is null when called from the Parcel constructor.
    	srcuri = src.createStringArrayList();
    }
	    
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android rebuilds instances through the Parcel constructor via createFromParcel, and uses
	 * newArray to allocate typed arrays of them.
	 */
	public static final Parcelable.Creator<DLNA_ContentObj> CREATOR = new Parcelable.Creator<DLNA_ContentObj>() {
		public DLNA_ContentObj createFromParcel(Parcel in) {
			return new DLNA_ContentObj(in);
		}

		@Override
		public DLNA_ContentObj[] newArray(int size) {
			return new DLNA_ContentObj[size];
		}
	};
}
