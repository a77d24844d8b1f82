package org.evdelix.dmc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Read and write order of genres, album, playlist must stay the same.
 */
public class DLNA_AffiliationInfo implements Parcelable, Serializable {
	private static final long serialVersionUID = 1063930716119499141L;

	public List<String> genres;					// 	Genres of the originating resource.
	public String       album;					//	The name of the album to which the originating resource belongs.
	public String 		playlist;				//	The name of the playlist to which the originating resource belongs.

	public DLNA_AffiliationInfo(List<String> genres, String album, String playlist) {
		this.genres = genres;
		this.album = album;
		this.playlist = playlist;
	}

	public DLNA_AffiliationInfo(Parcel in) {
		readFromParcel(in);
	}

	/* This method is used to output information */
	@Override
	public void  writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(genres);
		dest.writeString(album);
		dest.writeString(playlist);
	}

	public void readFromParcel(Parcel src) {
		// A new list is created from the parcel, as genres is still null when called from the
		// Parcel constructor.
		genres = src.createStringArrayList();
		album = src.readString();
		playlist = src.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DLNA_AffiliationInfo> CREATOR = new Parcelable.Creator<DLNA_AffiliationInfo>() {
		public DLNA_AffiliationInfo createFromParcel(Parcel in) {
			return new DLNA_AffiliationInfo(in);
		}

		public DLNA_AffiliationInfo[] newArray(int size) {
			return new DLNA_AffiliationInfo[size];
		}
	};
}
