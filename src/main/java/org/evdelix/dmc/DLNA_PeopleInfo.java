/*
 * Holds the people credited on a media object, as producer, director, publisher and contributor
 * strings plus a list of person-and-role entries, and flattens them into a Parcel for
 * DLNA_MediaObject, which writes this object with writeParcelable. The four strings go first and
 * the list last, and readFromParcel mirrors that order.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DLNA_PeopleInfo implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1063930716119499141L;

	
	public String producer;
	public String director;
	public String publisher;
	public String contributor;
	public List<DLNA_PersonRole> persons;

	public DLNA_PeopleInfo(String producer, String director, String publisher,
			String contributor, List<DLNA_PersonRole> persons)
	{
		super();
		this.producer = producer;
		this.director = director;
		this.publisher = publisher;
		this.contributor = contributor;
		this.persons = persons;
	}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(producer);
		out.writeString(director);
		out.writeString(publisher);
		out.writeString(contributor);
		// writeList stores each element through writeValue, which tags it with its type and class
		// name, so the reading side needs a class loader rather than a CREATOR, as readFromParcel
		// supplies.
		out.writeList(persons);
	}
	
	public static final Parcelable.Creator<DLNA_PeopleInfo> CREATOR = new Parcelable.Creator<DLNA_PeopleInfo>()
	{
		@Override
		public DLNA_PeopleInfo createFromParcel(Parcel in) {
			return new DLNA_PeopleInfo(in);
		}

		@Override
		public DLNA_PeopleInfo[] newArray(int size) {
			return new DLNA_PeopleInfo[size];
		}
	};

	public DLNA_PeopleInfo(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		producer = in.readString();
		director = in.readString();
		publisher = in.readString();
		contributor = in.readString();
		// readList adds to an existing list, so it must not be null
		if (persons == null) {
			persons = new ArrayList<DLNA_PersonRole>();
		}
		// The element class loader is passed so that DLNA_PersonRole entries can be resolved.
		in.readList(persons, DLNA_PersonRole.class.getClassLoader());
	}
}
