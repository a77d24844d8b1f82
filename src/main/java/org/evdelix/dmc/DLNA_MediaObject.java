/*
 * Holds one content object's metadata (ids, title, creator, date, path, the nested people,
 * affiliation, description, recorded and extra records, and a list of resources) and carries it
 * between processes through an Android Parcel or through Java serialization. writeToParcel
 * flattens the fields in a fixed order. CREATOR rebuilds an object through the Parcel constructor,
 * which calls readFromParcel to read the fields back in that same order. Nested records go through
 * writeParcelable, so each carries its own class name and may be null. The resource list is
 * written as a typed list and rebuilt with DLNA_MediaItemResource.CREATOR.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DLNA_MediaObject implements Parcelable, Serializable
{

	/**
	 * The other classes in this package declare the same serialVersionUID value, and changing it
	 * makes previously serialized instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 1063930716119499141L;
	
	public DLNA_ObjectClass m_ObjectClass;
	public String m_ObjectID;
	public String m_ParentID;
	public String m_ReferenceID;
	public String m_Title;
	public String m_Creator;
	public String m_Date;
	public String m_Path;
	
	public DLNA_PeopleInfo m_People;
	public DLNA_AffiliationInfo m_Affiliation;
	public DLNA_Description m_Description;
	public DLNA_RecordedInfo m_Recorded;
	public DLNA_ExtraInfo m_ExtraInfo;
	
	/**
	 * After readFromParcel this list is never null, because readFromParcel creates an empty
	 * ArrayList before filling it.
	 */
	public List<DLNA_MediaItemResource> itemresource;

	
	public DLNA_MediaObject(DLNA_ObjectClass ObjectClass, String ObjectID,
			String ParentID, String ReferenceID, String Title, String Creator,
			String Date, String Path, DLNA_PeopleInfo People,
			DLNA_AffiliationInfo Affiliation, DLNA_Description Description,
			DLNA_RecordedInfo Recorded, DLNA_ExtraInfo ExtraInfo,
			List<DLNA_MediaItemResource> itemresource)
	{
		super();
		m_ObjectClass = ObjectClass;
		m_ObjectID = ObjectID;
		m_ParentID = ParentID;
		m_ReferenceID = ReferenceID;
		m_Title = Title;
		m_Creator = Creator;
		m_Date = Date;
		m_Path = Path;
		m_People = People;
		m_Affiliation = Affiliation;
		m_Description = Description;
		m_Recorded = Recorded;
		m_ExtraInfo = ExtraInfo;
		this.itemresource = itemresource;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order is the wire format, since a Parcel stores no field names, so
		// readFromParcel must read the same fields in the same sequence; swapping two writeString
		// calls would silently swap those two strings on the receiving side.
		out.writeParcelable(m_ObjectClass, flags);
		out.writeString(m_ObjectID);
		out.writeString(m_ParentID);
		out.writeString(m_ReferenceID);
		out.writeString(m_Title);
		out.writeString(m_Creator);
		out.writeString(m_Date);
		out.writeString(m_Path);
		
		out.writeParcelable(m_People, flags);
		out.writeParcelable(m_Affiliation, flags);
		out.writeParcelable(m_Description, flags);
		out.writeParcelable(m_Recorded, flags);
		out.writeParcelable(m_ExtraInfo, flags);
		// writeTypedList flattens each element without its class name, so the reader must supply
		// DLNA_MediaItemResource.CREATOR to rebuild the elements.
		out.writeTypedList(itemresource);
	}
	
	public static final Parcelable.Creator<DLNA_MediaObject> CREATOR = new Parcelable.Creator<DLNA_MediaObject>()
	{
		@Override
		public DLNA_MediaObject createFromParcel(Parcel in) {
			return new DLNA_MediaObject(in);
		}

		@Override
		public DLNA_MediaObject[] newArray(int size) {
			return new DLNA_MediaObject[size];
		}
	};
	

	public DLNA_MediaObject(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		// This class's own class loader lets readParcelable find this package's classes when
		// unmarshalling in another process.
		m_ObjectClass = in.readParcelable(DLNA_MediaObject.class.getClassLoader());
		m_ObjectID = in.readString();
		m_ParentID = in.readString();
		m_ReferenceID = in.readString();
		m_Title = in.readString();
		m_Creator = in.readString();
		m_Date = in.readString();
		m_Path = in.readString();
		
		m_People =  in.readParcelable(DLNA_MediaObject.class.getClassLoader());
		m_Affiliation = in.readParcelable(DLNA_MediaObject.class.getClassLoader());
		m_Description =  in.readParcelable(DLNA_MediaObject.class.getClassLoader());
		m_Recorded = in.readParcelable(DLNA_MediaObject.class.getClassLoader());
		m_ExtraInfo = in.readParcelable(DLNA_MediaObject.class.getClassLoader());
		// readTypedList fills an existing list, so it must not be null
		if (itemresource == null) {
			itemresource = new ArrayList<DLNA_MediaItemResource>();
		}
		in.readTypedList(itemresource, DLNA_MediaItemResource.CREATOR);
	}
	
}
