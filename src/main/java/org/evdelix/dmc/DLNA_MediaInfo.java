package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Four ints then track_uri are parcelled in that order; changing one side without the other shifts
 * every later field.
 */
public class DLNA_MediaInfo implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	public int num_tracks;				//	Number of tracks in the current media.
	public int media_duration;			//	Duration of the current media.
	public int cur_track;				//	Index of the current track.
	public int track_duration;			//	Duration of the current track.
	public String track_uri;			//	URI of the current track.

	public DLNA_MediaInfo(int num_tracks, int media_duration, int cur_track, int track_duration, String track_uri) {
		this.num_tracks = num_tracks;
		this.media_duration = media_duration;
		this.cur_track = cur_track;
		this.track_duration = track_duration;
		this.track_uri = track_uri;
	}

	public DLNA_MediaInfo(Parcel in) {
		readFromParcel(in);
	}

	/* This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.num_tracks);
		dest.writeInt(this.media_duration);
		dest.writeInt(this.cur_track);
		dest.writeInt(this.track_duration);
		dest.writeString(this.track_uri);
	}

	/**
	 * Mirrors writeToParcel: num_tracks, media_duration, cur_track, track_duration, track_uri.
	 */
	public void readFromParcel(Parcel src) {
		this.num_tracks = src.readInt();
		this.media_duration = src.readInt();
		this.cur_track = src.readInt();
		this.track_duration = src.readInt();
		this.track_uri = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DLNA_MediaInfo> CREATOR = new Parcelable.Creator<DLNA_MediaInfo>() {
		public DLNA_MediaInfo createFromParcel(Parcel in) {
			return new DLNA_MediaInfo(in);
		}

		public DLNA_MediaInfo[] newArray(int size) {
			return new DLNA_MediaInfo[size];
		}
	};
}
