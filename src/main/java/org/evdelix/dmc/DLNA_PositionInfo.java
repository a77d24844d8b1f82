/*
 * Holds one playback position snapshot, as passed to
 * UpnpControllerInterface.OnGetPositionInfoResult: the track number, its duration, metadata and
 * URI, relative and absolute times, and two counters. It flattens the snapshot into a Parcel as a
 * fixed sequence of ints, longs and strings.
 */
package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DLNA_PositionInfo implements Parcelable, Serializable
{

	private static final long serialVersionUID = 1063930716119499141L;
	public int track;
	public long track_duration;
	public String track_metadata;
	public String track_uri;
	public long rel_time;
	public long abs_time;
	public int rel_count;
	public int abs_count;
	public DLNA_PositionInfo(int track, long track_duration,
			String track_metadata, String track_uri, long rel_time,
			long abs_time, int rel_count, int abs_count)
	{
		super();
		this.track = track;
		this.track_duration = track_duration;
		this.track_metadata = track_metadata;
		this.track_uri = track_uri;
		this.rel_time = rel_time;
		this.abs_time = abs_time;
		this.rel_count = rel_count;
		this.abs_count = abs_count;
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each primitive is written at the width of its field type, 4 bytes for an int and 8 for a
		// long, and readFromParcel must use the matching read call in the same position; reading
		// track_duration with readInt, for example, would shift every later field and garble the
		// strings, the times and both counters.
		out.writeInt(track);
		out.writeLong(track_duration);
		out.writeString(track_metadata);
		out.writeString(track_uri);
		out.writeLong(rel_time);
		out.writeLong(abs_time);
		out.writeInt(rel_count);
		out.writeInt(abs_count);
	}
	
	public static final Parcelable.Creator<DLNA_PositionInfo> CREATOR = new Parcelable.Creator<DLNA_PositionInfo>()
	{
		@Override
		public DLNA_PositionInfo createFromParcel(Parcel in) {
			return new DLNA_PositionInfo(in);
		}

		@Override
		public DLNA_PositionInfo[] newArray(int size) {
			return new DLNA_PositionInfo[size];
		}
	};

	public DLNA_PositionInfo(Parcel in) {
		readFromParcel(in);
	}

	public void readFromParcel(Parcel in) {
		track = in.readInt();
		track_duration = in.readLong();
		track_metadata = in.readString();
		track_uri = in.readString();
		rel_time = in.readLong();
		abs_time = in.readLong();
		rel_count = in.readInt();
		abs_count = in.readInt();
	}
}
