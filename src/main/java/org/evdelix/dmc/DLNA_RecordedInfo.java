/*
 * Holds a recorded program's title, series title and episode number; DLNA_MediaObject nests it and
 * flattens it through writeParcelable.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_RecordedInfo implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1063930716119499141L;
	
	public String program_title;
	public String series_title;
	public int episode_number;
	
	public DLNA_RecordedInfo(String program_title, String series_title,
			int episode_number)
	{
		super();
		this.program_title = program_title;
		this.series_title = series_title;
		this.episode_number = episode_number;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The two strings come before episode_number, and readFromParcel keeps that order; since
		// DLNA_MediaObject writes the whole object with writeParcelable, a null reference there
		// comes back as null rather than as an empty record.
		out.writeString(program_title);
		out.writeString(series_title);
		out.writeInt(episode_number);
	}
	
	public static final Parcelable.Creator<DLNA_RecordedInfo> CREATOR = new Parcelable.Creator<DLNA_RecordedInfo>()
	{
		@Override
		public DLNA_RecordedInfo createFromParcel(Parcel in) {
			return new DLNA_RecordedInfo(in);
		}

		@Override
		public DLNA_RecordedInfo[] newArray(int size) {
			return new DLNA_RecordedInfo[size];
		}
	};

	public DLNA_RecordedInfo(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		program_title = in.readString();
		series_title = in.readString();
		episode_number = in.readInt();
	}
}
